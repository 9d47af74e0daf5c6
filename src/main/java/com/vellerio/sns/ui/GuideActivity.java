/*
 * Shows a three-page swipe guide only on the first launch; otherwise it goes straight to
 * MainTabActivity. The launch flag is written as soon as the guide is chosen, so every later
 * launch skips it even if this one is left early. The pages and one indicator dot per page are
 * built before the pager gets its GuidePagerAdapter. GuidePageListener and GuideClickListener
 * receive this activity, and the dots array is package-visible to them. goToMainTab finishes this
 * activity, so Back never returns to the guide.
 */
package com.vellerio.sns.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.ui.business.GuidePagerAdapter;

import java.util.ArrayList;

/**
 * 初次进入程序时的切换视图，GuidePageListener 监听翻页事件
 * 
 */
public class GuideActivity extends Activity {


	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private ViewGroup rootView;

	ImageView[] dots;
	private ViewGroup dotsLayout;

	private ImageView currentDot;

	final void goToMainTab() {
		Intent intent = new Intent(this, MainTabActivity.class);
		this.startActivity(intent);
		this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// This must run before setContentView, which is called later only on the guide path.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		boolean firstLaunchMarked = PrefsHelper.isFirstLaunchMarked();

		if (!firstLaunchMarked) {
			PrefsHelper.markFirstLaunch();
			LayoutInflater inflater = getLayoutInflater();

			View view3 = inflater.inflate(R.layout.guide_view3, null);
			ImageView entrance = (ImageView) view3
					.findViewById(R.id.guide_view3_enter);
			// Only the third page has an entrance button.
			entrance.setOnClickListener(new GuideClickListener(this));

			pageViews = new ArrayList<View>();
			pageViews.add(inflater.inflate(R.layout.guide_view1, null));
			pageViews.add(inflater.inflate(R.layout.guide_view2, null));
			pageViews.add(view3);

			// The array length follows the page count, so dots[i] pairs with page i.
			dots = new ImageView[pageViews.size()];

			rootView = (ViewGroup) inflater.inflate(R.layout.activity_guide,
					null);

			dotsLayout = (ViewGroup) rootView
					.findViewById(R.id.guide_icons);

			viewPager = (ViewPager) rootView
					.findViewById(R.id.guide_pager);

			for (int i = 0; i < pageViews.size(); i++) {
				currentDot = new ImageView(this);
				// Each dot has a fixed 20 by 20 pixel size and 20 pixels of padding on its left
				// and right.
				currentDot.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
				currentDot.setPadding(20, 0, 20, 0);

				dots[i] = currentDot;
				// The first dot starts on because the pager opens on page 0.
				if (i == 0) {
					dots[i].setBackgroundResource(R.drawable.indicator_on);
				} else {
					dots[i].setBackgroundResource(R.drawable.indicator_off);
				}

				dotsLayout.addView(dots[i]);
			}

			setContentView(rootView);

			viewPager.setAdapter(new GuidePagerAdapter(this, pageViews));
			viewPager.setOnPageChangeListener(new GuidePageListener(this));
			
		} else {
			goToMainTab();
		}
	}

}
