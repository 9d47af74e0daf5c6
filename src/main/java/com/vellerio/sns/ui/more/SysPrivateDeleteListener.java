/*
 * Confirms deletion of one system private message. It points the manager's UI handler at the
 * fragment's handler, asks the manager to remove the message with that row's list id, and records
 * the position, which SysPrivateHandler reads on 71 to drop the row.
 */
package com.vellerio.sns.ui.more;

import android.content.DialogInterface;

import com.vellerio.sns.ui.more.business.PrivateMessageManager;

final class SysPrivateDeleteListener implements DialogInterface.OnClickListener {
    final SysPrivateFragment fragment;

    SysPrivateDeleteListener(SysPrivateFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * The row position captured when the long press opened the dialog; it indexes the static
     * privateList when the button is pressed.
     */
    private final int position;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PrivateMessageManager.getInstance().setUiHandler(this.fragment.handler);
        PrivateMessageManager.getInstance().removeMessage(SysPrivateFragment.privateList.get(this.position).getList_id());
        // selectedIndex is written after removeMessage is called, and 71 in SysPrivateHandler
        // removes the row at this index from the static list.
        this.fragment.selectedIndex = this.position;
    }
}
