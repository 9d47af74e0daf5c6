/*
 * Shows the screen's loading dialog on 0, cancels it on 1 when it is showing, toasts a network
 * error on 4, and ignores other codes.
 */
package com.vellerio.sns.ui.more;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

final class TopticHandler extends Handler {
    final TopticActivity activity;

    TopticHandler(TopticActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The dialog field is set in TopticActivity.onCreate, so messages must arrive
                // after that method has run.
                this.activity.progressDialog.show();
                break;
            case 1:
                if (this.activity.progressDialog.isDialogShowing()) {
                    this.activity.progressDialog.cancel();
                }
                break;
            case 4:
                Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
