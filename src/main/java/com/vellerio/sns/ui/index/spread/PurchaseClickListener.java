/*
 * Opens the purchase screen for the goods of the page whose buy row was tapped.
 */
package com.vellerio.sns.ui.index.spread;

import android.content.Intent;
import android.view.View;

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.index.goods.purchase.PurchaseGoodsDetailActivity;

final class PurchaseClickListener implements View.OnClickListener {

    private final GoodsDetail goodsDetail;
    final AdSpreadPageAdapter adapter;

    PurchaseClickListener(AdSpreadPageAdapter pageAdapter, GoodsDetail good) {
        adapter = pageAdapter;
        goodsDetail = good;
    }

    @Override
    public final void onClick(View view) {

        GoodsDetail detail = goodsDetail;
        // The goods reaches PurchaseGoodsDetailActivity through ModelCache, not the intent, so it
        // is stored before the activity starts.
        ModelCache.getInstance().setGoodsDetail(detail);

        Intent intent = new Intent(adapter.activity, PurchaseGoodsDetailActivity.class);
        adapter.activity.startActivity(intent);
    }

}
