/*
 * Keeps the quantity field to at most three characters. Whenever both quantity and unit price are
 * filled in, it recomputes the total as quantity times price and drops any applied coupon.
 */
package com.vellerio.sns.ui.index.goods.purchase;

import android.text.Editable;
import android.text.TextWatcher;

// 数量输入框的监听器
final class PurchaseNumWatcher implements TextWatcher {

	final PurchaseGoodsDetailActivity activity;
	private CharSequence temp;// 变化后的文本
	private int editStart;// 光标开始位置
	private int editEnd;// 光标结束位置

	PurchaseNumWatcher(PurchaseGoodsDetailActivity goodsDetailActivity) {
		activity = goodsDetailActivity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,int count) {
		temp = s;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		editStart = activity.quantityInput.getSelectionStart();
		editEnd = activity.quantityInput.getSelectionEnd();
		// Past three characters, the character before the cursor is removed: typing a fourth digit
		// at the end of "123" deletes it and leaves "123". The setText call runs this watcher
		// again on the shortened text.
		if (temp.length() > 3) {
			s.delete((editStart - 1), editEnd);
			int tempSelection = editStart;
			activity.quantityInput.setText(s);
			activity.quantityInput.setSelection(tempSelection);
		}
		// 数量和单价都不为空时才重新计算总额
		if(activity.quantityInput.getText().toString()==null || activity.quantityInput.getText().toString().length()==0){
		}else if(activity.priceText.getText().toString()==null || activity.priceText.getText().toString().length()==0){
		}else{
			int num = Integer.valueOf(activity.quantityInput.getText().toString());
			Double price = Double.valueOf(activity.priceText.getText().toString());
			// A changed quantity invalidates the coupon, so the coupon is reset before the plain
			// total is shown, e.g. 3 × 2.5 = 7.5.
			activity.resetCoupon();
			activity.showTotal(price * num);
		}
	}
}
