/*
 * Turns messages posted to it into changes on the ad review screen: 0 shows the activity's loading
 * dialog, 1 cancels that dialog, 4 toasts a network error, and 152 and 153 act on the review list.
 * It reads the activity's fields directly, so those fields must be set before any message arrives.
 */
package com.vellerio.sns.ui.more;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.index.business.TradeDataManager;

final class AdReviewHandler extends Handler {
    final AdReviewActivity activity;

    AdReviewHandler(AdReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.loadingDialog.show();
                break;
            case 1:
                // Only a showing dialog is cancelled, so a 1 that arrives before any 0 leaves the
                // dialog alone.
                if (this.activity.loadingDialog.isDialogShowing()) {
                    this.activity.loadingDialog.cancel();
                }
                break;
            case 4:
                Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                break;
            // 152 swaps the list for the empty view when no review is loaded, and 153 refreshes
            // the reviews.
            case 152:
                // A non-empty review list leaves the views as they are; for example, three loaded
                // reviews break out here and the list stays visible.
                if (TradeDataManager.getAdreviews().size() != 0) {
                    break;
                }
                this.activity.emptyView.setVisibility(View.VISIBLE);
                this.activity.listView.setVisibility(View.GONE);
                break;
            case 153:
                AdReviewActivity.showAdreviews(this.activity);
                break;
        }
    }
}
