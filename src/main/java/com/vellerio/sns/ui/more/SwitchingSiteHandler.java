/*
 * Shows and cancels a progress dialog for the site switching screen and toasts network errors,
 * building a new dialog for each 0 and storing it in the activity's progressDialog field.
 */
package com.vellerio.sns.ui.more;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;

final class SwitchingSiteHandler extends Handler {

    final SwitchingSiteActivity activity;

    SwitchingSiteHandler(SwitchingSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Each 0 creates a new dialog and stores it in progressDialog, and a 1 cancels
                // whatever that field holds at that time.
                this.activity.progressDialog = this.activity.createProgressDialog(
                        this.activity.getString(R.string.loading));
                this.activity.progressDialog.show();
                break;
            case 1:
                // Because of the null check, a 1 that arrives before any 0 does nothing.
                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.cancel();
                }
                break;
            case 4:
                // The toast uses PrefsHelper's context instead of the activity.
                Toast.makeText(PrefsHelper.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
