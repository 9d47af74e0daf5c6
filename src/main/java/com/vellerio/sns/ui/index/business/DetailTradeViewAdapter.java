/*
 * Pager adapter whose page 0 is the shared TradeWebFragment and page 1 the shared
 * TradeUserFragment; any other index throws.
 */
package com.vellerio.sns.ui.index.business;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class DetailTradeViewAdapter extends FragmentPagerAdapter {

	/**
	 * Stays 0 until resetCount runs, so the pager shows no pages before then; resetCount sets it
	 * to 2 and notifies the pager.
	 */
	private int pageCount;

	public DetailTradeViewAdapter(FragmentManager fm) {
		super(fm);
	}

	public final void resetCount() {
		pageCount = 2;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return TradeWebFragment.getInstance();
		case 1:
			return TradeUserFragment.getInstance();
		default:
			throw new IllegalStateException("Tab index out of bound.");
		}
	}
}
