/*
 * Hosts fragment pages in a ViewPager and keeps a SysTextTopView title strip in step with it. The
 * pager adapter has its count updated before attachment. The strip is then bound to the pager with
 * this activity as its callback. Each page change selects the matching tab. On destroy, the shared
 * SysPrivateFragment loading dialog is cancelled if it is still showing.
 */
package com.vellerio.sns.ui.more;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.business.ListItemMarker;
import com.vellerio.sns.ui.more.business.SysFragmentViewAdapter;
import com.vellerio.sns.ui.more.business.SysTextTopView;
import com.vellerio.sns.util.LoadingDialog;

public class SysFragmentSupport extends FragmentActivity implements ViewPager.OnPageChangeListener,
		View.OnClickListener, ListItemMarker {

	SysTextTopView topView;
	SysFragmentViewAdapter pagerAdapter;
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sys_fg_window);
		FragmentManager fm = getSupportFragmentManager();
		pagerAdapter = new SysFragmentViewAdapter(fm);
		// The count is updated before the pager first reads the adapter.
		pagerAdapter.updateCount();
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		topView = (SysTextTopView) findViewById(R.id.titles);
		topView.setViewPager(viewPager);
		// The strip reports back to this activity through the ListItemMarker callback.
		topView.setCallback(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the strip's highlighted tab on the page the pager landed on, whether reached by
		// swipe or tab.
		topView.selectTab(position);

	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
		case R.id.back_btn:
			this.finish();
			overridePendingTransition(0, R.anim.push_right_out);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelled before super.onDestroy, so a dialog still showing from SysPrivateFragment
		// closes as this activity goes away.
		LoadingDialog dialog = SysPrivateFragment.getProgressDialog();
		if (dialog.isDialogShowing()) {
			dialog.cancel();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
			overridePendingTransition(0, R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
