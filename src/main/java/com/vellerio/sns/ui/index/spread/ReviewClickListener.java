/*
 * Opens AdReviewActivity for the goods of the page whose review row was tapped.
 */
package com.vellerio.sns.ui.index.spread;

import android.content.Intent;
import android.view.View;

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.more.AdReviewActivity;
import com.vellerio.sns.util.PrefsHelper;

final class ReviewClickListener implements View.OnClickListener {

    private final GoodsDetail goodsDetail;
    final AdSpreadPageAdapter adapter;

    ReviewClickListener(AdSpreadPageAdapter pageAdapter, GoodsDetail good) {
        adapter = pageAdapter;
        goodsDetail = good;
    }

    @Override
    public final void onClick(View view) {
        GoodsDetail detail = goodsDetail;
        // The goods travels through ModelCache, not the intent, and is set before the start. The
        // intent is built on PrefsHelper's context but started from the adapter's activity.
        ModelCache.getInstance().setGoodsDetail(detail);

        adapter.activity.startActivity(new Intent(PrefsHelper.getContext(), AdReviewActivity.class));
    }
}
