package com.vellerio.sns.ui.index.spread;

import android.view.View;

final class SpreadGuideCloseListener implements View.OnClickListener {

    final SpreadGuideActivity activity;

    SpreadGuideCloseListener(SpreadGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The transition override comes right after finish so it applies to this exit.
        activity.finish();
        activity.overridePendingTransition(2130968583,
                2130968581);
    }

}
