/*
 * Closes the SpreadGuideActivity when its view is clicked and swaps the default exit transition
 * for the roll animations; overridePendingTransition must follow finish for that to take effect.
 */
package com.vellerio.sns.ui.index.spread;

import android.view.View;
import com.vellerio.sns.R;

final class SpreadGuideCloseListener implements View.OnClickListener {

    final SpreadGuideActivity activity;

    SpreadGuideCloseListener(SpreadGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.roll_left,
                R.anim.roll);
    }

}
