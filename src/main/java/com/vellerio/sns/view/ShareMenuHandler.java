/*
 * Receives the results of the share-id load and the share calls started by ShareMenu. It forwards
 * some codes to the menu's outer handler, dismisses the popup with a toast on success (168) or
 * failure (173), and resumes the chosen share when the id arrives (170).
 */
package com.vellerio.sns.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.business.WebModelManager;
import com.vellerio.sns.util.PrefsHelper;

final class ShareMenuHandler extends Handler {
	
	final ShareMenu menu;
	
	ShareMenuHandler(ShareMenu menu){
		this.menu = menu;
	}


	@Override
	public final void handleMessage(Message msg) {
		
		// Code 1 goes to the outer handler for every message, before the specific handling below.
		menu.handler.sendMessage(menu.handler.obtainMessage(1));
		
		switch (msg.what) {
		case 4:
			menu.handler.sendMessage(menu.handler.obtainMessage(4));
			break;
		case 135:
			menu.handler.sendMessage(menu.handler.obtainMessage(135));
			break;
		case 136:
			menu.handler.sendMessage(menu.handler.obtainMessage(136));
			break;
		case 168:
			menu.popupWindow.dismiss();
			Toast.makeText(menu.activity, PrefsHelper.getContext().getResources().getString(R.string.toast_shared_ok), Toast.LENGTH_SHORT).show();
			break;
		case 170:
			// share id loaded: continue with the share that was selected
			menu.shareId = WebModelManager.getInstance().getShareId();
			
			// selectedItem still holds the value set in ShareMenu.onClick before the load started.
			switch (menu.selectedItem) {
			case 0:
				menu.shareToWeibo();
				break;
			case 1:
				menu.shareToQzone();
				break;
			case 2:
				menu.shareToRenren();
				break;
			case 3:
				menu.shareToTencent();
				break;
			case 4:
				menu.shareToWeixin();
				break;
			default:
				break;
			}
			
			break;
		case 173:
			menu.popupWindow.dismiss();
			Toast.makeText(menu.activity, PrefsHelper.getContext().getResources().getString(R.string.toast_shared_fail), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
