/*
 * Updates the settings screen from messages: 0 shows the activity's loading dialog, 1 cancels it
 * when it is showing, 4 toasts a network error, and 103 calls SettingActivity.doNothing.
 */
package com.vellerio.sns.ui.more;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

final class SettingHandler extends Handler {

    final SettingActivity activity;

    SettingHandler(SettingActivity activity) {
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
                Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                break;
            case 103:
                SettingActivity.doNothing();
                break;
        }
    }
}
