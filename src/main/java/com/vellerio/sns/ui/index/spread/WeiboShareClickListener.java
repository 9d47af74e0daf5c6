/*
 * Turns a click into message 185 on the adapter's handler, with the GoodsDetail captured at
 * construction as obj, so the listener holds no state beyond those two references.
 */
package com.vellerio.sns.ui.index.spread;

import android.view.View;

import com.vellerio.sns.model.GoodsDetail;

/**
 * Posts message 185 with this page's goods to the activity handler, which decides what follows.
 */
final class WeiboShareClickListener implements View.OnClickListener {

    private final GoodsDetail goodsDetail;
    final AdSpreadPageAdapter adapter;

    WeiboShareClickListener(AdSpreadPageAdapter pageAdapter, GoodsDetail detail) {
        adapter = pageAdapter;
        goodsDetail = detail;
    }

    @Override
    public final void onClick(View view) {
        // Both handler reads happen at click time, so a handler set on the adapter later still
        // receives this message.
        adapter.handler.sendMessage(adapter.handler.obtainMessage(185, goodsDetail));
    }
}
