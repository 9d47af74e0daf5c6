package com.vellerio.sns.ui.index.spread;

import android.os.Handler;
import android.os.Message;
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
        Handler handler = adapter.handler;
        GoodsDetail detail = goodsDetail;
        Message message = handler.obtainMessage(190, detail);
        adapter.handler.sendMessage(message);
    }

}
