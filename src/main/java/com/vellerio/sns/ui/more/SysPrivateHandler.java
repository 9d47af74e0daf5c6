/*
 * Applies PrivateMessageManager results to SysPrivateFragment. 0 and 1 show and cancel the
 * fragment's static loading dialog, 4 toasts a network error, 69 loads the latest message list, 68
 * shows the empty view, and 71 removes the deleted row. It writes the fragment's static list and
 * return holder, which the fragment and its delete listener read by position.
 */
package com.vellerio.sns.ui.more;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.more.business.PrivateMessageManager;

final class SysPrivateHandler extends Handler {

    final SysPrivateFragment fragment;

    SysPrivateHandler(SysPrivateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 0 and 1 rely on the static dialog made in the fragment's onActivityCreated.
                SysPrivateFragment.progressDialog.show();
                break;
            case 1:
                // The isDialogShowing check makes a 1 with no earlier 0 leave the dialog alone.
                if (SysPrivateFragment.progressDialog.isDialogShowing()) {
                    SysPrivateFragment.progressDialog.cancel();
                }
                break;
            case 4:
                Toast.makeText(fragment.getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                break;
            case 69:
                // 69 replaces the static return and list with the manager's latest data. A null
                // or empty list shows the empty view, and any other list is given to the adapter.
                SysPrivateFragment.privateReturn = PrivateMessageManager.getInstance().getSysPrivateReturn();
                // getData can give null here, and the check below treats a null list like an empty
                // one.
                SysPrivateFragment.privateList = SysPrivateFragment.privateReturn.getData();
                if (SysPrivateFragment.privateList == null || SysPrivateFragment.privateList.isEmpty()) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.listView.setVisibility(View.GONE);
                } else {
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.listView.setVisibility(View.VISIBLE);
                    fragment.adapter.setItems(SysPrivateFragment.privateList);
                }
                break;
            case 68:
                // 68 only switches to the empty view and leaves privateList and the adapter
                // untouched.
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
                break;
            case 71:
                // 71 removes the row at selectedIndex, the position recorded by
                // SysPrivateDeleteListener; for example, deleting row 2 of 3 leaves 2 rows, and
                // the adapter is given the shortened list.
                SysPrivateFragment.privateList.remove(fragment.selectedIndex);
                fragment.adapter.setItems(SysPrivateFragment.privateList);
                // The empty view replaces the list only once the last row is gone; otherwise
                // visibility stays as it was.
                if (SysPrivateFragment.privateList.size() == 0) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.listView.setVisibility(View.GONE);
                }
                break;
        }
    }
}
