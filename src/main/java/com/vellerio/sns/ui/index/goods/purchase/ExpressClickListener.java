/*
 * Marks one shipping option as chosen: it stores the option's id on the order screen, highlights
 * its view among the options, and shows the order total with the shipping cost added.
 */
package com.vellerio.sns.ui.index.goods.purchase;

import android.view.View;

import com.vellerio.sns.R;
import com.vellerio.sns.model.purchase.Express;

final class ExpressClickListener implements View.OnClickListener {
	
	final SubmitOrderActivity activity;
	private final Express express;
	private final View view;
	
	ExpressClickListener(SubmitOrderActivity submitOrderActivity,Express express,View view) {
		this.activity = submitOrderActivity;
		this.express = express;
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		activity.expressId = express.getShipping_id();
		// Views are matched by tag, which SubmitOrderHandler makes unique for each option, so only
		// the clicked view gets the selected background.
		for (int i = 0;i<activity.expressLayout.getChildCount(); i++) {
                if (view.getTag().equals(activity.expressLayout.getChildAt(i).getTag())) {
                    activity.expressLayout.getChildAt(i).setBackgroundResource(R.drawable.bg_pay_gray_selected);
                } else {
                    activity.expressLayout.getChildAt(i).setBackgroundResource(R.drawable.bg_pay_gray);
                }
		}
		try {
			// Goods total plus shipping cost minus discount, e.g. 7.5 + 10 − 2 = 15.5. A cost that
			// is not a number skips the total update but keeps the chosen id.
			double total = activity.total + Double.valueOf(express.getCost()) - activity.discount;
			activity.freightText.setVisibility(View.VISIBLE);
			activity.showTotal(total);
		} catch (NumberFormatException e) {
		}
		        
	}
}
