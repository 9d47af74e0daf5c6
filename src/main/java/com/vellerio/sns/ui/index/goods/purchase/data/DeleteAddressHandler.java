/*
 * Handles the delete reply posted to DeleteAddressManager's internal handler. A ResultReturn whose
 * result equals "success" shows a success toast and sends code 224 to the screen. Any other
 * non-null result shows a failure toast, and code 4 is forwarded unchanged.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.util.PrefsHelper;

final class DeleteAddressHandler extends Handler
{
	final DeleteAddressManager manager;
	
	DeleteAddressHandler(DeleteAddressManager manager)
	{
		this.manager = manager;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		
		switch (msg.what)
		{
			case 4:
			{
				manager.handler.sendMessage(manager.handler.obtainMessage(4));
			}
			break;
			
			case 223:
			{
				 ResultReturn result = (ResultReturn) msg.obj;
				 if (result != null)
				 {
					 // The failure text is looked up for every non-null result but shown only when
					 // the result is not exactly "success"; the check is case-sensitive.
					 String alert = PrefsHelper.getContext().getResources().getString(R.string.prompt_del_failed);
					 if ("success".equals(result.getResult()))
					 {
						 String info =PrefsHelper.getContext().getResources().getString(R.string.prompt_del_success);
						 Toast.makeText(PrefsHelper.getContext(), info, Toast.LENGTH_SHORT).show();
	
						 manager.handler.sendMessage(manager.handler.obtainMessage(224));
					 }
					 else
					 {
						 Toast.makeText(PrefsHelper.getContext(), alert, Toast.LENGTH_SHORT).show();
					 }
				 }
			}
			break;
			
			default:
			break;
		}
		
		super.handleMessage(msg);
	}
}
