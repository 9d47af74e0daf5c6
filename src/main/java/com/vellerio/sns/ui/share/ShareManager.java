/*
 * Shares plain text or a link card with a thumbnail through the WeChat API, either to a chat or to
 * the timeline. showShareDialog stores the title, content, picture URL and link in the singleton
 * and then shows a list of choices. Each choice sets the static sendToTimeline flag and calls
 * sendShare, which builds the request from those stored fields. setActivity must be called first
 * because that activity is the dialog's context.
 */
package com.vellerio.sns.ui.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX.Req;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class ShareManager {
	private static ShareManager instance;
	private Activity activity;
	/**
	 * Shared by every caller and created only inside getInstance, so sendShare depends on
	 * getInstance having run first.
	 */
	static IWXAPI wxApi;
	String title;
	String content;
	String picUrl;
	String titleUrl;
	/**
	 * These are the values put into req.scene: 0 for a chat and 1 for the timeline.
	 */
	private final  int sessionScene;
	private final  int timelineScene;
	/**
	 * Static and set by each dialog choice just before sendShare reads it, so the latest choice
	 * decides the scene.
	 */
	static boolean sendToTimeline;
	public  ShareManager() {
		sessionScene = 0;
		timelineScene = 1;
	}
	public static synchronized ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
			wxApi = WXAPIFactory.createWXAPI(PrefsHelper.getContext(),PrefsHelper.getContext().getResources().getString(R.string.weixin_app_id));  
			wxApi.registerApp(PrefsHelper.getContext().getResources().getString(R.string.weixin_app_id));  
			sendToTimeline = false;
		}
		return instance;
	}
	public final void setActivity(Activity ac) {
		this.activity = ac;
	}
	private static String createTransactionId(String type) {  
	    // Appends the current time in milliseconds to the type. For example, "text" at 123456 ms
	    // gives "text123456", and a null type gives just the number.
	    return (type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis());  
	}
	/**
	 * An empty or null picUrl sends plain text. Otherwise a worker thread sends a webpage message
	 * with a thumbnail downloaded from picUrl.
	 */
	private static void sendShare(ShareManager shareManager) {  
		String defaultUrl = "http://www.vendor.example/";
		if(null==shareManager.picUrl||shareManager.picUrl.length()==0){
			 String title = shareManager.title;
			 String description = shareManager.content;
			 String titleUrl = shareManager.titleUrl;
			 boolean toTimeline = sendToTimeline;
			 // The parts are joined with no separator, so title "A", content "B" and link "C" give
			 // the text "ABC".
			 String text = title+description+titleUrl;
			 if (text!=null&&text.length()>0) {
					// 初始化一个WXTextObject对象  
					WXTextObject textObj = new WXTextObject();  
					textObj.text = text;  
			  
					// 用WXTextObject对象初始化一个WXMediaMessage对象  
					WXMediaMessage msg = new WXMediaMessage();  
					msg.mediaObject = textObj;  
					msg.description = text;
			  
					// 构造一个Req 
					Req req = new Req();  
					req.transaction = createTransactionId("text"); // transaction字段用于唯一标识一个请求  
					req.message = msg;  
					// Dialog item 0 gives scene 1 and dialog item 1 gives scene 0.
					req.scene = toTimeline ? shareManager.timelineScene : shareManager.sessionScene;
					// 调用api接口发送数据到微信  
					wxApi.sendReq(req);
			}
		}else{
			// The fields and the flag are copied into locals before the thread starts, so a later
			// showShareDialog call or choice cannot change what this send uses.
			String title = shareManager.title;
			 String description = shareManager.content;
			 String urlPath = shareManager.picUrl;
			 String titleUrl = shareManager.titleUrl;
			 boolean toTimeline = sendToTimeline;
			// The picture is downloaded off the UI thread, where network access throws.
			new Thread() {
				public void run() {
					try {
						WXWebpageObject webpage = new WXWebpageObject();
						 if (titleUrl!=null&&titleUrl.length()>0) {
							 webpage.webpageUrl = titleUrl;
						} else {
							webpage.webpageUrl = defaultUrl;
						}
						WXMediaMessage msg = new WXMediaMessage(webpage);
						if (title!=null&&title.length()>0) {
							msg.title = title;
							msg.description = description;
						} else {
							msg.description = description;
						}
						URL url = new URL(urlPath);
						InputStream inputstream = url.openStream();
						Bitmap mbitmap = BitmapFactory.decodeStream(inputstream);
						// Scales to 150 by 150 pixels with filtering, whatever the source's aspect
						// ratio.
						Bitmap thumb = Bitmap.createScaledBitmap(mbitmap, 150, 150, true);
						// 尺寸相同时返回的是原图，不能回收
						if (thumb != mbitmap) {
							mbitmap.recycle();
						}
						// 设置缩略图  
						msg.thumbData = com.tencent.mm.sdk.platformtools.o.a(thumb);  
		  
						// 构造一个Req  
						Req req = new Req();  
						req.transaction = createTransactionId("webpage"); // transaction字段用于唯一标识一个请求  
						req.message = msg;  
						req.scene = toTimeline ? shareManager.timelineScene : shareManager.sessionScene;
						// 调用api接口发送数据到微信  
						wxApi.sendReq(req);
					} catch (Exception e) {
						// Any failure, such as a malformed URL, a failed download or an image that
						// cannot be decoded, is only printed, and no message reaches the user.
						e.printStackTrace();
					}
				}
			}.start();
		}		
	}  
	public final void showShareDialog(String title,String content,String picUrl,String titleUrl){
		this.title = title;
		this.content = content;
		this.picUrl = picUrl;
		this.titleUrl = titleUrl;
		// The item order in this array resource must match the switch below: index 0 shares to the
		// timeline and index 1 to a chat.
		final String[]	stringArray = PrefsHelper.getContext().getResources().getStringArray(R.array.share_where_select);
		new AlertDialog.Builder(activity)
		.setTitle(PrefsHelper.getContext().getResources().getString(R.string.weixin_share_title))
		.setItems(stringArray, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					sendToTimeline = true;//分享到朋友圈
					sendShare(ShareManager.this);
					break;
				case 1:
					sendToTimeline = false;//分享到微信
					sendShare(ShareManager.this);
					break;

				default:
					break;
				}
			}     
		})
		.show();  
	   
	   
	}
}
