/*
 * Shows the full-screen spread guide image, which AdSpreadPagerActivity opens on first launch; a
 * tap on the image is handled by SpreadGuideCloseListener.
 */
package com.vellerio.sns.ui.index.spread;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import com.vellerio.sns.R;

public class SpreadGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide);
        
        ImageView guideView = (ImageView)findViewById(R.id.guide_img);
        guideView.setImageResource(R.drawable.guide_spread);
        guideView.setOnClickListener(new SpreadGuideCloseListener(SpreadGuideActivity.this));
    }
}
