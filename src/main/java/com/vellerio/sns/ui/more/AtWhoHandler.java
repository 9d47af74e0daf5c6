/*
 * Routes messages for the at-who screen: 0 and 1 show and cancel the activity's loading dialog, 4
 * and 122 both call AtWhoActivity.toastAndFinish, with 4 adding a network error toast, and 123
 * asks the activity to show its at list. Codes not listed are ignored.
 */
package com.vellerio.sns.ui.more;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

final class AtWhoHandler extends Handler {
    final AtWhoActivity activity;

    AtWhoHandler(AtWhoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.loadingDialog.show();
                break;
            case 1:
                // The isDialogShowing check makes a 1 with no earlier 0 leave the dialog alone.
                if (this.activity.loadingDialog.isDialogShowing()) {
                    this.activity.loadingDialog.cancel();
                }
                break;
            case 4:
                // A network error also toasts the load failure and finishes, as 122 does, before its own toast.
                AtWhoActivity.toastAndFinish(this.activity);
                Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                break;
            case 122:
                AtWhoActivity.toastAndFinish(this.activity);
                break;
            case 123:
                // Of the codes here, 123 is the one that keeps the activity open and fills its
                // list.
                this.activity.showAtList();
                break;
        }
    }
}
