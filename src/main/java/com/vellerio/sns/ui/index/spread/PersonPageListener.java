/*
 * Opens PersonWebActivity for the poster of a page's goods when the avatar is tapped, passing the
 * goods' uid as an extra.
 */
package com.vellerio.sns.ui.index.spread;

import android.content.Intent;
import android.view.View;

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.ui.index.PersonWebActivity;

final class PersonPageListener implements View.OnClickListener {

    private final GoodsDetail goodsDetail;
    final AdSpreadPageAdapter adapter;

    PersonPageListener(AdSpreadPageAdapter pageAdapter, GoodsDetail detail) {
        adapter = pageAdapter;
        goodsDetail = detail;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity,
                PersonWebActivity.class);
        String uid = goodsDetail.getUid();
        // Without a uid nothing opens. tradeMode is a static on PersonWebActivity, set before the
        // start so the new activity can read it.
        if (uid != null) {
            intent.putExtra("uid", uid);
            PersonWebActivity.tradeMode = true;
            adapter.activity.startActivity(intent);
        }
    }
}
