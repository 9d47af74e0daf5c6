/*
 * Switches the at-me fragment between its list and its empty view. 61 shows the list and asks the
 * fragment to show its models, 60 shows the empty view, and 4 toasts a network error through the
 * fragment's activity.
 */
package com.vellerio.sns.ui.more;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;

final class SysAtmeHandler extends Handler {

    final SysAtmeFragment fragment;

    SysAtmeHandler(SysAtmeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 61:
                // The list is made visible before showModels runs, so its rows are filled while it
                // is on screen.
                fragment.emptyView.setVisibility(View.GONE);
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.showModels();
                break;
            case 60:
                // 60 only switches visibility and leaves the list's contents as they are.
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
                break;
            case 4:
                Toast.makeText(fragment.getActivity(),
                        R.string.network_error, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
