/*
 * Runs reply messages from the commodity tasks on CommodityManager's Looper thread. It stores each
 * reply list in the manager's static fields and notifies uiHandler; every message first sends 1.
 */
package com.vellerio.sns.ui.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.CommodityModel;

import java.util.ArrayList;
import java.util.List;

final class CommodityHandler extends Handler {
	final CommodityManager manager;
	CommodityHandler(CommodityManager manager) {
		this.manager = manager;
	}
	@Override
	public void handleMessage(Message msg) {
		manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(1));
		switch (msg.what) {
		case 4:
			manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(4));
			break;
		case 23:
			@SuppressWarnings("unchecked")
			List<CommodityModel> commodities = (List<CommodityModel>) msg.obj;
			// A null list leaves commodities unchanged and sends no 24.
			if (commodities != null) {
				manager.commodities = commodities;
				manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(24));
			} 
			break;
		case 39:
			@SuppressWarnings("unchecked")
			List<CommodityModel> moreCommodities = (List<CommodityModel>) msg.obj;
			// A null reply becomes an empty list and sends 40. Any non-null list, even an empty
			// one, is stored and sends 41.
			if (moreCommodities == null) {
				manager.moreCommodities = new ArrayList<CommodityModel>();
				manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(40));
	        } else {
	        	manager.moreCommodities = moreCommodities;
	        	manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(41));
	        }
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
