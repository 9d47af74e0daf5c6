/*
 * Shows a trade group's details above a ViewPager of tabs and lets a signed-in user join the
 * group. onCreate builds the pager from DetailTradeViewAdapter, attaches it to the TradeTopView
 * header, and fills the detail views from the group in TradeCache. Page selections are pushed to
 * topView so the highlighted tab follows swipes. Joining goes through GroupManager with this
 * activity's handler. When signed out, the join goes through LoginActivity first with request code
 * 132, and onActivityResult then retries it.
 */
package com.vellerio.sns.ui.index;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.TradeGroup;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.business.ListItemMarker;
import com.vellerio.sns.ui.cache.TradeCache;
import com.vellerio.sns.ui.index.business.DetailTradeViewAdapter;
import com.vellerio.sns.ui.index.business.GroupManager;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.view.ShareMenu;
import com.vellerio.sns.view.TradeTopView;

public class DetailTradeFragSupport extends FragmentActivity implements OnPageChangeListener, OnClickListener, ListItemMarker {
	
	/**
	 * Created in onCreate and attached to viewPager. resetCount is called on it before attaching.
	 */
	DetailTradeViewAdapter pagerAdapter;
	ViewPager viewPager;
	TradeTopView topView;
	
	LoadingDialog loadingDialog;
	
	private TradeGroup tradeGroup;
	
	private ImageView logoView;
	private TextView memberCountView;
	private TextView tagView;
	private TextView timeView;
	private TextView introView;
	
	private ShareMenu shareDialog;
	
	/**
	 * Passed to GroupManager on each join and to ShareMenu in onCreate.
	 */
	private Handler handler = new DetailTradeFragHandler(this);
	
	/**
	 * Request code 132 is matched in onActivityResult to retry after login. The group id is read
	 * from TradeCache again instead of from the tradeGroup field, and both come from the same
	 * getter. GroupManager.init runs before joinGroup on every call.
	 */
	private void joinGroup() {
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(DetailTradeFragSupport.this,
					LoginActivity.class);
			startActivityForResult(intent, 132);
		} else {
			GroupManager.getInstance().init(this, handler);
			GroupManager.getInstance().joinGroup(TradeCache.getInstance().getTradeGroup().getId());
		}
	}
	
	/**
	 * Shows the alert of the last result held by GroupManager. The result must be non-null, so
	 * this is meaningful only after a join completes.
	 */
	protected final void showJoinResult() {
		GroupManager manager = GroupManager.getInstance();
		ResultReturn result = manager.getResult();
		Toast.makeText(this, result.getAlert(), Toast.LENGTH_SHORT).show();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The super call runs first, so FragmentActivity can route results to its fragments before
		// the join retry below.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 132: {
			// logged in: retry joining the group
			if (resultCode == RESULT_OK) {
				joinGroup();
			}
		}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Required by OnPageChangeListener. Scroll progress is not used.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the header's selected tab in step with the page the user swiped to.
		topView.selectTab(position);
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	/**
	 * The back button only finishes the activity, with no transition animation. The join button
	 * runs the same login-checked join as onActivityResult.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.back_button: {
			finish();
			break;
		}
		case R.id.join_button: {
			joinGroup();
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_trade_fragment);
		
		FragmentManager fm = getSupportFragmentManager();
		pagerAdapter = new DetailTradeViewAdapter(fm);
		// resetCount is called before the adapter is handed to the pager.
		pagerAdapter.resetCount();
		
		viewPager = (ViewPager) findViewById(R.id.tabpager);
		viewPager.setAdapter(this.pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		
		topView = (TradeTopView) findViewById(R.id.trade_top);
		topView.setViewPager(viewPager);
		// This activity is passed to topView as its ListItemMarker.
		topView.setMarker(this);
		
		logoView = (ImageView) findViewById(R.id.detail_logo);
		memberCountView = (TextView) findViewById(R.id.member_count);
		tagView = (TextView) findViewById(R.id.trade_tag);
		timeView = (TextView) findViewById(R.id.trade_time);
		introView = (TextView) findViewById(R.id.trade_intro);
		
		// Built with the same handler used for joins.
		shareDialog = new ShareMenu(this, handler);
		
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.app_registering));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
		TextView titleView = (TextView) findViewById(R.id.title);

		// TradeCache must already hold a group, because a null group fails at getName on the next
		// line.
		tradeGroup = TradeCache.getInstance().getTradeGroup();
		titleView.setText(tradeGroup.getName());
		
		ImageHelper.getInstance().setActivity(this);
		ImageHelper.getInstance().displayFadeImage(tradeGroup.getLogo(), logoView, R.drawable.default_value);
		
		memberCountView.setText(tradeGroup.getMembercount());
		tagView.setText(tradeGroup.getTag());
		timeView.setText(tradeGroup.getTime());
		
		String tagDetailText = getResources().getString(R.string.trade_intro);
		String intro = tradeGroup.getIntro();
		
		// The intro text is shown after the trade_intro label string.
		introView.setText(tagDetailText + intro);
	}
}
