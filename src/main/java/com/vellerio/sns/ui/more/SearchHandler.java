/*
 * Dispatches search screen messages. 0 and 1 manage the loading dialog, 4 toasts a network error,
 * 83 shows the results and 82 the empty view. 90, 93 and 98 pass the WebModel carried in msg.obj
 * to the activity's submit, reply and review methods, and 92 marks the selected post as a
 * favorite.
 */
package com.vellerio.sns.ui.more;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.business.WebModelAdapter;
import com.vellerio.sns.util.PrefsHelper;

final class SearchHandler extends Handler {

    final SearchActivity activity;

    SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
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
            case 83:
                // 83 hands the result display to the activity.
                this.activity.showSearchResults();
                break;
            case 82:
                // 82 hides the list behind the empty view without touching its items.
                this.activity.listView.setVisibility(View.GONE);
                this.activity.emptyView.setVisibility(View.VISIBLE);
                break;
            case 90:
                // Codes 90, 93 and 98 cast msg.obj to WebModel, so the sender must attach the post
                // as the message object; any other type throws ClassCastException here.
                this.activity.submitWeiboAction((WebModel) msg.obj);
                break;
            case 93:
                this.activity.replyToWeibo((WebModel) msg.obj);
                break;
            case 98:
                this.activity.openReview((WebModel) msg.obj);
                break;
            case 92:
                // 92 sets the adapter's shared favorite view to the favorite drawable, taken from
                // PrefsHelper's context rather than the activity, and marks the post, so a redrawn
                // row keeps the star.
                activity.selectedWeibo.setIs_favorite("1");
                WebModelAdapter.getFavoriteView().setImageDrawable(PrefsHelper.getContext().getResources().getDrawable(R.drawable.favorite));
                break;
            // Any other code is ignored.
            default:
                break;
        }
    }

}
