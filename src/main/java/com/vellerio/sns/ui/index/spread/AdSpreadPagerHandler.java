/*
 * Turns message codes posted to it into UI work on the owning AdSpreadPagerActivity: refreshing
 * its adapter, showing load and share toasts, starting a share, and showing or cancelling its
 * loading and login dialogs. It writes two activity fields, canRefresh and shareType, that the
 * activity reads elsewhere. Codes not listed fall to default and are ignored.
 */
package com.vellerio.sns.ui.index.spread;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.util.PrefsHelper;

final class AdSpreadPagerHandler extends Handler {
    final AdSpreadPagerActivity activity;

    AdSpreadPagerHandler(AdSpreadPagerActivity activity)
    {
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // this must be built on the UI thread for the dialog and toast calls below to run there.
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 27:
            // canRefresh is set back to true here and to false on code 26, when no more posters
            // are left.
            activity.canRefresh = true;
            activity.refreshAdapter();
            break;

        case 4:
            Toast.makeText(activity, R.string.load_error, Toast.LENGTH_SHORT).show();
            break;
        case 26:
            Toast.makeText(activity, activity.getResources().getString(
                    R.string.no_more_posters), Toast.LENGTH_SHORT).show();
            activity.canRefresh = false;
            break;

        case 183:
            AdSpreadPagerActivity.shareByType(activity);
            break;

        case 168:
             Toast.makeText(activity, PrefsHelper.getContext()
             .getResources().getString(R.string.poster_share_ok), Toast.LENGTH_SHORT)
             .show();
            break;

        case 173:
             Toast.makeText(activity, PrefsHelper.getContext()
             .getResources().getString(R.string.poster_share_failed), Toast.LENGTH_SHORT).show();
            break;

        // Codes 185 to 190 each pick a share type before handing the clicked item on, and the
        // numbers do not run in order: 188 sets 3 and 190 sets 4. msg.obj must be a GoodsDetail or
        // the cast throws.
        case 185:
            activity.shareType = 0;
            activity.handleBannerClick((GoodsDetail) msg.obj);
            break;

        case 186:
            activity.shareType = 1;
            activity.handleBannerClick((GoodsDetail) msg.obj);
            break;

        case 187:
            activity.shareType = 2;
            activity.handleBannerClick((GoodsDetail) msg.obj);
            break;

        case 190:
            activity.shareType = 4;
            activity.handleBannerClick((GoodsDetail) msg.obj);
            break;

        case 188:
            activity.shareType = 3;
            activity.handleBannerClick((GoodsDetail) msg.obj);
            break;

        
        case 135:
            activity.loadingDialog.show();
            break;
        case 136:
            if (activity.loadingDialog.isDialogShowing()) {
                activity.loadingDialog.cancel();
            }
            break;
        case 1:
            if (activity.loginDialog.isDialogShowing()) {
                activity.loginDialog.cancel();
            }
            break;
        case 0:
            activity.loginDialog.show();
            break;
        default:
            break;
        }

    }

}
