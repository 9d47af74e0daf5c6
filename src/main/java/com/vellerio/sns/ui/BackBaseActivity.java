/*
 * Base activity in which the Back key finishes the screen with a slide-out-right exit animation
 * and consumes the event. onClick is an empty hook for subclasses.
 */
package com.vellerio.sns.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.vellerio.sns.R;

/**
 * 集成类
 * 
 * @see #onClick(View)
 */
public class BackBaseActivity extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0,
					R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
