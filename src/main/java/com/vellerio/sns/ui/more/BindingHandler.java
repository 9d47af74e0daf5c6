/*
 * Handles messages for the account binding screen: 0 shows the loading dialog, 1 cancels it when
 * it is showing, 4 toasts a network error, and 175 calls the activity's unbind.
 */
package com.vellerio.sns.ui.more;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

final class BindingHandler extends Handler {

    final BindingActivity activity;

    BindingHandler(BindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes other than the four below match no case and are ignored.
        switch (msg.what) {
            case 0:
                this.activity.loadingDialog.show();
                break;
            case 1:
                if (this.activity.loadingDialog.isDialogShowing()) {
                    this.activity.loadingDialog.cancel();
                }
                break;
            case 4:
                Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                break;
            case 175:
                // 175 hands the work to the activity, which owns the binding state.
                this.activity.unbind();
                break;
        }
    }

}
