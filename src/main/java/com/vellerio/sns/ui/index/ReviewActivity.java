/*
 * Lets the user write a comment and posts it to one of two places, chosen by the static isAdReview
 * flag, which must already be set when onCreate runs. With the flag set it goes to
 * TradeDataManager; otherwise it goes to a weibo through SocialActionManager. The anonymous check
 * box becomes "1" or "0", but only the weibo path sends it. Each exit path resets isAdReview, so a
 * later plain review does not inherit ad mode.
 */
package com.vellerio.sns.ui.index;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.ui.business.SocialActionManager;
import com.vellerio.sns.ui.index.business.TradeDataManager;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;

public class ReviewActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	EditText reviewInput;
	TextView counterView;
	LoadingDialog loadingDialog;
	
	private CheckBox anonymousCheck;                        //让评论匿名
	/**
	 * Static, so it outlives this activity; read in onCreate and onClick and reset to false on the
	 * ways out.
	 */
	public static boolean isAdReview = false;
	/**
	 * Read at construction through PrefsHelper's context rather than this activity's, before
	 * onCreate has run.
	 */
	int maxLength = PrefsHelper.getContext().getResources().getInteger(R.integer.text_length_max);
	private RelativeLayout limitLayout;
	private Handler reviewHandler = new ReviewHandler(this);
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		// Resets the ad flag and finishes on key down; the event is still passed on to super.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
			isAdReview = false;       //用于广告页评论
			ReviewActivity.this.finish();
			ReviewActivity.this.overridePendingTransition(0, R.anim.push_right_out);
			
		}
		
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_review);

		reviewInput = (EditText) this.findViewById(R.id.review_composeEdit);
		counterView = (TextView) this.findViewById(R.id.review_wordCounterTxt);
		anonymousCheck =(CheckBox) this.findViewById(R.id.review_anonymousCheck);
		limitLayout = (RelativeLayout) this.findViewById(R.id.review_maxLay);
		
		if (isAdReview) {
			// Ad comments hide the length-limit area.
			limitLayout.setVisibility(View.GONE);
		} else {
			limitLayout.setVisibility(View.VISIBLE);
		}
		
		// Starts as max/max, e.g. 140/140 if the resource is 140; ReviewTextWatcher is attached
		// right after to update it as the text changes.
		counterView.setText(new StringBuilder().append(maxLength).append("/").append(maxLength).toString());
		reviewInput.addTextChangedListener(new ReviewTextWatcher(this));
		
		loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.all_loading));
	    loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			isAdReview = false;       //用于广告页评论
			ReviewActivity.this.finish();
			ReviewActivity.this.overridePendingTransition(0, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_backTxt:
			isAdReview = false;       //用于广告页评论
			this.finish();
			this.overridePendingTransition(0, R.anim.push_right_out);
			break;
			
		case R.id.all_rightBtn:
			String content = reviewInput.getText().toString().trim();
			// Blank or whitespace-only text is dropped silently, with no error shown.
			if (content == null || content.length() == 0) {
				return;
			}
			
			String isAnnouymous;
			
			Boolean isChecked = anonymousCheck.isChecked();
			if (isChecked) {
				isAnnouymous = "1";
			} else {
				isAnnouymous = "0";
			}
			
				// The ad path uses setHandler and sends only the content; the weibo path re-inits
				// SocialActionManager with this activity and also sends the anonymous flag.
				if (isAdReview) {
					TradeDataManager.getInstance().setHandler(reviewHandler);
					TradeDataManager.getInstance().postComment(content);
				} else {
					SocialActionManager.getInstance().init(this, reviewHandler);
					SocialActionManager.getInstance().commentWeibo(content, isAnnouymous);
				}
			
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
	
	/**
	 * Result of an ad comment. On Success it toasts the alert, clears isAdReview and returns
	 * RESULT_OK to the caller. Otherwise it toasts the alert and leaves the text in place for
	 * another try.
	 */
	final void onAdReviewResult () {
		TradeDataManager.getInstance();
		ResultReturn resultReturn = TradeDataManager.getResult();
		
		if ("Success".equals(resultReturn.getResult())) {
			Toast.makeText(this, resultReturn.getAlert(), Toast.LENGTH_SHORT).show();
			isAdReview = false;
			setResult(RESULT_OK, getIntent());
			this.finish();
			this.overridePendingTransition(0, R.anim.push_right_out);
		} else {
			Toast.makeText(this, resultReturn.getAlert(), Toast.LENGTH_SHORT).show();
		}
	}
}
