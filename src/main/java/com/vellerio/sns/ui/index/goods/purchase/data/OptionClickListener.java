/*
 * Click listener for one option button. It marks that option's row as checked and every other row
 * in the same group as unchecked by comparing view tags. It then sends the button's text to the
 * group's handler as code 200 or 201, depending on the group's type.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.view.View;
import android.widget.RadioButton;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.index.goods.purchase.PurchaseGoodsDetailActivity;

final class OptionClickListener implements View.OnClickListener
{
	final OptionGroupView owner;
	
	private final View tagView;
	
	private final RadioButton radioButton;

	OptionClickListener(OptionGroupView owner, View tagView, RadioButton radioButton)
	{
		this.owner = owner;
		this.tagView = tagView;
		this.radioButton = radioButton;
	}

	@Override
	public final void onClick(View v)
	{
		for (int i = 0; i < owner.optionsLayout.getChildCount(); i++) 
		{
			Object tag = tagView.getTag();
			Object childTag = owner.optionsLayout.getChildAt(i).getTag();
			// The tags are the distinct Integers set in OptionGroupView, so equals matches only
			// the clicked row.
			if(tag.equals(childTag))
			{
				owner.optionsLayout.getChildAt(i).setBackgroundResource(R.drawable.option_button_checked);
			}
			else
			{
				owner.optionsLayout.getChildAt(i).setBackgroundResource(R.drawable.option_button_nochecked);
			}
		}
		
		if (PurchaseGoodsDetailActivity.SPEC_ONE_TYPE == owner.optionType)
		{
			owner.handler.sendMessage(owner.handler.obtainMessage(200, radioButton.getText().toString()));
		}
		else if (PurchaseGoodsDetailActivity.SPEC_TWO_TYPE == owner.optionType)
		{
			owner.handler.sendMessage(owner.handler.obtainMessage(201, radioButton.getText().toString()));
		}
	}
}
