/*
 * Ties a page's GoodsDetail to one share control; the only state is the adapter and the goods,
 * both set once in the constructor and read on each click.
 */
package com.vellerio.sns.ui.index.spread;

import android.view.View;

import com.vellerio.sns.model.GoodsDetail;

/**
 * Forwards the page's goods to the activity handler as message 190; nothing happens here beyond
 * posting it.
 */
final class WeixinShareClickListener implements View.OnClickListener {

    private final GoodsDetail goodsDetail;
    final AdSpreadPageAdapter adapter;

    WeixinShareClickListener(AdSpreadPageAdapter pageAdapter, GoodsDetail detail) {
        adapter = pageAdapter;
        goodsDetail = detail;
    }

    @Override
    public final void onClick(View view) {
        // The obj is the same GoodsDetail on every click, and the handler is taken from the
        // adapter at that moment.
        adapter.handler.sendMessage(adapter.handler.obtainMessage(190, goodsDetail));
    }

}
