/*
 * Shows one trade guide image and hands taps on it to a TradeGuideClickListener bound to this
 * activity.
 */
package com.vellerio.sns.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.vellerio.sns.R;

public class TradeGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trade_guide);
        ImageView imageView = (ImageView) findViewById(R.id.tradeImageView);
        imageView.setImageResource(R.drawable.trade_4);
        imageView.setOnClickListener(new TradeGuideClickListener(this));
    }
}
