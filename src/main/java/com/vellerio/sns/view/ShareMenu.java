/*
 * Pops up a share menu under an anchor view and routes each button to one share target. show
 * stores the WebModel to share. onClick records selectedItem, then prepareShare fills the title,
 * content, image URL and share id from that model. For type "9" models the share id is fetched
 * asynchronously and the share resumes from ShareMenuHandler when it arrives; otherwise the share
 * method runs at once. Results come back through innerHandler.
 */
package com.vellerio.sns.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.vellerio.sns.R;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.business.WebModelManager;
import com.vellerio.sns.ui.cache.ActionItem;
import com.vellerio.sns.ui.share.ShareHelper;
import com.vellerio.sns.ui.share.ShareManager;
import com.vellerio.sns.util.PrefsHelper;

public final class ShareMenu implements View.OnClickListener, View.OnTouchListener {
	
	/**
	 * The caller's handler receives the codes forwarded by ShareMenuHandler and the ActionItem
	 * messages 171 and 172.
	 */
	Handler handler;
	
	private String title;
	private String content;
	private String imageUrl;
	
	/**
	 * Stays empty until ShareMenuHandler copies the loaded id in for type "9" models.
	 */
	String shareId;
	
	/**
	 * The codes 0 to 4 must match the switch in ShareMenuHandler, which uses them to pick the
	 * share method after the share id loads.
	 */
	int selectedItem;
	
	private WebModel model;
	
	Activity activity;
	
	/**
	 * Passed to ShareHelper and WebModelManager so their results come back through
	 * ShareMenuHandler.
	 */
	private Handler innerHandler = new ShareMenuHandler(this);
	PopupWindow popupWindow;
	private View contentView;
	
	public ShareMenu(Activity activity, Handler handler){
		this.activity = activity;
		this.handler = handler;
		
		LayoutInflater inflater = activity.getLayoutInflater();
		contentView  = inflater.inflate(R.layout.view_top_menu, null);
		
        popupWindow = new PopupWindow(contentView);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(android.R.color.transparent);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setTouchInterceptor(this);
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        
		ImageView menu_weixin = (ImageView) contentView.findViewById(R.id.menu_weixin);
		ImageView menu_sina = (ImageView) contentView.findViewById(R.id.menu_sina);
		ImageView menu_weixin_timeline = (ImageView) contentView.findViewById(R.id.menu_weixin_timeline);
		ImageView menu_handler_start_trade = (ImageView) contentView.findViewById(R.id.menu_handler_start_trade);
		ImageView menu_zone = (ImageView) contentView.findViewById(R.id.menu_zone);
		ImageView menu_more = (ImageView) contentView.findViewById(R.id.menu_more);
		
		menu_weixin.setOnClickListener(this);
		menu_sina.setOnClickListener(this);
		menu_weixin_timeline.setOnClickListener(this);
		menu_handler_start_trade.setOnClickListener(this);
		menu_zone.setOnClickListener(this);
		menu_more.setOnClickListener(this);
	}
	
	// Returns false when the share id has to be loaded first; the share then continues from the handler.
	private boolean prepareShare(){
		
		// All four fields are reset so values from an earlier share never carry over.
		title = "";
		content = "";
		imageUrl = "";
		shareId = "";
		
		// Content longer than the limit is cut to the limit minus two characters of the trimmed
		// text: with a limit of 140, a 150-character post keeps its first 138.
		if(model.getContent().trim().length()>PrefsHelper.getContext().getResources().getInteger(R.integer.sina_model_msg_limit)){
			content = model.getContent().trim().substring(0, PrefsHelper.getContext().getResources().getInteger(R.integer.sina_model_msg_limit)-2);
		}else{
			content = model.getContent();
		}
		
		if("1".equals(model.getType())){
			// Only types "1" and "9" get an image, taken from the first entry's middle-size
			// thumbnail; other types keep an empty URL.
			imageUrl = model.getType_data().getType_1().get(0).getThumbmiddleurl();
		}else if ("9".equals(model.getType())){
			imageUrl = model.getType_data().getType_9().get(0).getThumbmiddleurl();
			WebModelManager.getInstance().init(activity, innerHandler);
			// Returning false leaves the share pending until message 170 reaches ShareMenuHandler.
			WebModelManager.getInstance().loadShareId(model.getWeibo_id());
			return false;
		}
		return true;
	}
	
	final void shareToWeibo() {
		
		ShareHelper.getInstance().init(activity, innerHandler);
		ShareHelper.getInstance().shareToWeibo(content, title, imageUrl, shareId);
	}
	
	final void shareToRenren() {
		
		ShareHelper.getInstance().init(activity, innerHandler);
		ShareHelper.getInstance().shareToRenren(title, content, imageUrl, shareId);
	}
	
	final void shareToQzone() {
		
		ActionItem actionItem = new ActionItem(title, content, imageUrl, shareId);
		
		// The outer handler receives code 172 with the ActionItem as obj, and code 171 for the
		// Tencent share below.
		handler.sendMessage(handler.obtainMessage(172, actionItem));
	}
	
	final void shareToWeixin() {
		
		ShareManager.getInstance().setActivity(activity);
    	ShareManager.getInstance().showShareDialog(title, content, imageUrl, shareId);
	}
	
	final void shareToTencent() {
		
    	ActionItem actionItem = new ActionItem(title, content, imageUrl, shareId);
		
		handler.sendMessage(handler.obtainMessage(171, actionItem));
	}
	
	public final void dismiss(){
		popupWindow.dismiss();
	}
	
	/**
	 * The model must be set here before any click, since prepareShare reads it.
	 */
	public final void show(View parent, WebModel _model){
		this.model = _model;
		popupWindow.showAsDropDown(parent, 5, 3);
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
	@Override
	public final void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.menu_weixin:
			selectedItem = 0;
			if(prepareShare()){
				shareToWeibo();
			}
			break;
		case R.id.menu_weixin_timeline:
			selectedItem = 2;
			if(prepareShare()){
				shareToRenren();
			}
			break;
		case R.id.menu_sina:
			selectedItem = 1;
			if(prepareShare()){
				shareToQzone();
			}
			break;
		case R.id.menu_zone:
			selectedItem = 4;
			if(prepareShare()){
				shareToWeixin();
			}
			break;
		case R.id.menu_handler_start_trade:
			selectedItem = 3;
			if(prepareShare()){
				shareToTencent();
			}
			break;
		default:
			break;
		}
	}
}
