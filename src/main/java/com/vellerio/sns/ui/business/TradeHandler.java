/*
 * Runs on the handler's thread and receives results from the trade load tasks. Successful lists
 * are stored in TradeManager's static fields, and status codes are passed on to the caller's
 * callbackHandler. Message 42 carries first-level trades, 45 second-level trades, 48 trade groups,
 * and 4 a service failure.
 */
package com.vellerio.sns.ui.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.TradeGroup;
import com.vellerio.sns.model.TradeOneModel;
import com.vellerio.sns.model.TradeTwoModel;

import java.util.List;

final class TradeHandler extends Handler {
	
	final TradeManager owner;

	TradeHandler(TradeManager tradeManager) {
		this.owner = tradeManager;
	}

	public final void handleMessage(Message msg) {
		// Sent for every incoming message before any result code, which pairs it with the 0 that
		// TradeManager sends when a load starts.
		owner.callbackHandler
				.sendMessage(owner.callbackHandler.obtainMessage(1));
		switch (msg.what) {
		case 4:
			owner.callbackHandler.sendMessage(owner.callbackHandler
					.obtainMessage(4));
			break;
		//一级行业
		case 42:
			List<TradeOneModel> tradeOneModels = (List<TradeOneModel>) msg.obj;
			// A null list keeps the old stored list and sends nothing after the 1.
			if (null != tradeOneModels) {
				owner.tradeOnes = tradeOneModels;
				owner.callbackHandler.sendMessage(owner.callbackHandler
						.obtainMessage(43));
			} 
			break;
		//二级行业
		case 45:
			List<TradeTwoModel> tradeTwoModels = (List<TradeTwoModel>) msg.obj;
			if (null != tradeTwoModels) {
				owner.tradeTwos = tradeTwoModels;
				owner.callbackHandler.sendMessage(owner.callbackHandler
						.obtainMessage(47));
			} else {
				// Only the second-level case reports a null list, as code 46.
				owner.callbackHandler.sendMessage(owner.callbackHandler
						.obtainMessage(46));
			}
			break;
			
		//行业分组
		case 48:
			List<TradeGroup> tradeGroups = (List<TradeGroup>) msg.obj;
			if (null != tradeGroups) {
				owner.tradeGroups = tradeGroups;
				owner.callbackHandler.sendMessage(owner.callbackHandler
						.obtainMessage(49));
			}
			break;	
		default:
			break;
		}

		super.handleMessage(msg);
	}

}
