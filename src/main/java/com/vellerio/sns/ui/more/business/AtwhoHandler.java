/*
 * Receives the results posted by LoadAtwhoTask and relays them to AtwhoManager's UI handler: it
 * first sends code 1 for any message, then forwards failure code 4 or hands the list from code 121
 * to onAtwhoListLoaded.
 */
package com.vellerio.sns.ui.more.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.Atwho;

import java.util.List;

/**
 * @信息handler
 */
final class AtwhoHandler extends Handler {

    /**
     * owner
     */
    final AtwhoManager owner;

    /**
     * 构造函数
     *
     * @param owner
     */
    AtwhoHandler(AtwhoManager owner) {
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(Message msg) {
        // Runs before the switch, so the UI sees 1 ahead of every outcome; setUiHandler must have
        // been called or this throws.
        owner.uiHandler.sendMessage(owner.uiHandler.obtainMessage(1));
        switch (msg.what) {

            case 4:
                owner.uiHandler.sendMessage(owner.uiHandler.obtainMessage(4));
                break;

            case 121:
                owner.onAtwhoListLoaded((List<Atwho>) msg.obj);
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }
}
