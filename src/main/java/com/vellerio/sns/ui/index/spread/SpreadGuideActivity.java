package com.vellerio.sns.ui.index.spread;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Guide screen opened once from the pager's first run. Tapping the image hands off to
 * SpreadGuideCloseListener.
 */
public class SpreadGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903069);
        
        ImageView guideView = (ImageView)findViewById(2131231072);
        guideView.setImageResource(2130837589);
        guideView.setOnClickListener(new SpreadGuideCloseListener(SpreadGuideActivity.this));
    }
}
