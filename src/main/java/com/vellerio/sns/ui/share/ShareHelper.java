/*
 * Singleton that posts a title, text, image URL and link to Weibo, Tencent Weibo, Renren, Qzone
 * and Kaixin. init must supply the activity and handler before any share call, because results
 * arrive as handler messages: 168 for success, 173 for failure, and 135 when a Qzone post starts.
 * Each shareTo method first copies its arguments into fields, then either starts that network's
 * authorization or posts. RenrenShareListener and KaixinShareListener re-run the share from those
 * fields, so only the latest call's arguments survive until authorization ends.
 */
package com.vellerio.sns.ui.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.widget.EditText;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;
import com.kaixin.a.a_2;
import com.renren.api.connect.android.view.RenrenAuthListener;
import com.tencent.tauth.d;
import com.tencent.weibo.api.TAPI;
import com.tencent.weibo.webview.OAuthV2AuthorizeWebView;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.api.StatusesAPI;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareHelper {

	// 单例实体
	private static ShareHelper instance;

	// Activity
	Activity activity;

	// Handler
	Handler handler;

	//授权
	private static d tencentAuth;

	static Oauth2AccessToken weiboToken;
	
	// 为监听器保存的分享参数
	String title;
	String content;
	String imageUrl;
	String url;

	// 人人授权监听器
	final RenrenAuthListener renrenListener = new RenrenShareListener(this);

	// 开心授权监听器
	com.kaixin.a.b.a kaixinListener = new KaixinShareListener(this);

	/**
	 * 获取唯一实体
	 */
	public static synchronized ShareHelper getInstance() {
		// The Qzone auth object is taken from QQAuthHolder once, when the helper is first created.
		if (instance == null) {
			instance = new ShareHelper();

			//获取授权
			QQAuthHolder.getInstance();
			tencentAuth = QQAuthHolder.getTencentAuth();
		}

		return instance;
	}

	/**
	 * 发布人人新鲜事，结果通过helper的handler通知
	 */
	static void publishRenrenFeed(ShareHelper helper, String description,
			String image, String link, Bundle bundle) {
		// 描述长度
		int descriptionLength = PrefsHelper.getContext().getResources().getInteger(R.integer.share_description_num);
		// A description over the share_description_num limit keeps that limit minus 2 characters.
		// With a limit of 100, a 150-character text becomes 98 characters before the resource
		// prefix is added.
		if (description != null && description.length() > descriptionLength) {
			descriptionLength -= 2;
			description = description.substring(0, descriptionLength);
		}
		bundle.putString("description",
				PrefsHelper.getContext().getResources().getString(R.string.share_description_prefix) + description);
		// An empty link falls back to a fixed default site URL.
		if (!"".equals(link) && link.length() != 0) {
			bundle.putString("url", link);
		} else {
			bundle.putString("url", "http://www.company.example/");
		}
		bundle.putString("message",
				PrefsHelper.getContext().getResources()
						.getString(R.string.share_message, PrefsHelper.getContext().getResources().getString(R.string.app_name)));
		bundle.putString("image", image);
		try {
			RenrenHolder.getInstance();
			// The request runs on the calling thread and returns the JSON text directly.
			String response = RenrenHolder.getRenren().requestJSON(bundle);
			JSONObject object = new JSONObject(response);
			// A post_id other than "0" reports 168, and "0" sends no message. A reply that is not
			// JSON or lacks post_id throws JSONException and reports 173.
			if (!"0".equals(object.get("post_id").toString())) {
				helper.handler.sendMessage(helper.handler.obtainMessage(168));
			}
		} catch (JSONException e) {
			helper.handler.sendMessage(helper.handler.obtainMessage(173));
		}
	}

	/**
	 * 初始化
	 * 
	 * @param activity
	 * @param handler
	 */
	public final void init(Activity activity, Handler handler) {
		// Activity
		this.activity = activity;
		// Handler
		this.handler = handler;
	}

	public final void shareToWeibo(String title, String content,
			String imageUrl, String url) {
		// 为监听器准备所需参数
		this.title = title;
		this.content = content;
		this.imageUrl = imageUrl;
		this.url = url;

		// An empty stored token, which loadToken also returns when nothing was saved, starts Weibo
		// authorization with WeiboAuthCallback instead of posting.
		if (WeiboTokenStore
				.loadToken(PrefsHelper.getContext()).getToken() == null
				|| WeiboTokenStore
						.loadToken(PrefsHelper.getContext())
						.getToken().length() == 0) {
			WeiboManager.getInstance();
			WeiboManager.getWeibo().authorize(activity,
					new WeiboAuthCallback(this));
		} else {
			Oauth2AccessToken oauth2AccessToken = WeiboTokenStore
					.loadToken(activity);
			StatusesAPI statusesAPI = new StatusesAPI(oauth2AccessToken);

			// Only the local title changes below. The field keeps the caller's text, so a retry
			// truncates again from the original.
			if (title == null || title.length() == 0) {
				title = PrefsHelper.getContext().getResources()
						.getString(R.string.app_name);
			} else {
				// The limit is share_max_num minus 15. With 140, a 130-character title is cut to
				// 125 characters and the URL is appended after the cut. The content argument is
				// never sent to Weibo.
				int contentLength = PrefsHelper.getContext().getResources().getInteger(R.integer.share_max_num) - 15;

				if (title.length() > contentLength) {
					// 截断标题
					int textSize = PrefsHelper
							.getContext().getResources().getInteger(R.integer.share_max_num);
					title = title.substring(0, textSize - 15);
				}
			}

			// 标题+文字链接
			title = title + url;
			// With no image a text-only update is used; otherwise the image URL is passed for
			// upload. Both listeners send 168 on completion and nothing on error.
			if (imageUrl == null || imageUrl.length() == 0) {

				// 发布新微博，不带图片
				statusesAPI.update(title, "", "",
						new WeiboStatusListener(this));
			} else {
				// 发布新微博，带图片
				statusesAPI.uploadUrlText(title, imageUrl, "", "",
						new WeiboUploadListener(this));
			}
		}
	}

	public final void shareToTencent(String title, String content,
			final String imageUrl, String url) {
		// 为监听器准备所需参数
		this.title = title;
		this.content = content;
		this.imageUrl = imageUrl;
		this.url = url;

		// getInstance runs first so that getOAuth is not null. A missing or empty access token
		// opens the authorization web view with request code 134.
		TencentOAuthHolder.getInstance();
		if ((TencentOAuthHolder
				.getOAuth().getAccessToken() == null)
				|| (TencentOAuthHolder.getOAuth()
						.getAccessToken().length() == 0)) {
			// 使用web view授权
			Intent intent = new Intent(activity,
					OAuthV2AuthorizeWebView.class);
			TencentOAuthHolder.getInstance();
			intent.putExtra("oauth", TencentOAuthHolder.getOAuth());
			activity.startActivityForResult(intent, 134);
		} else {

			String format = "json";
			String clientip = null;

			// 拼接内容
			title = title + content;
			// 长度验证
			int contentLength = PrefsHelper.getContext().getResources().getInteger(R.integer.share_max_num) - 40;

			// The joined title and content are limited to share_max_num minus 40. With 140, a
			// 150-character join keeps 100 characters before the URL is appended.
			if (title.length() > contentLength) {
				// 截断内容
				int textSize = PrefsHelper
						.getContext().getResources().getInteger(R.integer.share_max_num);
				title = title.substring(0, textSize - 40);
			}
			// 加入链接
			title = title + url;

			TAPI tAPI = new TAPI("2.a");
			// The request runs on the calling thread. errcode "0" reports 168, any other errcode
			// sends nothing, and any exception reports 173.
			try {
				TencentOAuthHolder.getInstance();
				String response = tAPI.addPic(TencentOAuthHolder.getOAuth(),
						format, title, clientip, imageUrl);
				JSONObject jo = new JSONObject(response.toString());
				if ("0".equals(jo.get("errcode").toString())) {
					handler.sendMessage(handler.obtainMessage(168));
				}
			} catch (Exception e) {
				handler.sendMessage(handler.obtainMessage(173));
			}
		}
	}

	public final void shareToRenren(String title, String content,
			final String imageUrl, String url) {
		// 为监听器准备所需参数
		this.title = title;
		this.content = content;
		this.imageUrl = imageUrl;
		this.url = url;

		// A stored Renren value that is empty or exactly 10 characters long counts as not
		// authorized. The session is logged out and authorization restarts, and
		// RenrenShareListener re-enters this method on success.
		if (PrefsHelper.getRenrenBundle().length() == 0
				|| PrefsHelper.getRenrenBundle() == null
				|| PrefsHelper.getRenrenBundle().length() == 10) {
			//退出授权
			RenrenHolder.getInstance();
			RenrenHolder.getRenren().logout(PrefsHelper.getContext());
			
			//重新授权
			RenrenHolder.getInstance();
			RenrenHolder.getRenren().authorize(activity, renrenListener);
		} else {
			Bundle bundle = new Bundle();
			// No request is sent here. The bundle, image, link and edited text go to
			// ExportClickListener behind the dialog's publish button.
			bundle.putString("method", "feed.publishFeed");

			// //////////////NAME////////////////

			int titleLength = PrefsHelper.getContext().getResources().getInteger(R.integer.share_title_num);

			if (title == null || title.length() == 0) {
				title = PrefsHelper.getContext().getResources()
						.getString(R.string.app_name);
			} else {
				if (title.length() > titleLength) {
					// 截断标题
					// A title over the limit keeps titleLength - 2 characters.
					title = title.substring(0, titleLength - 2);
				}
			}

			bundle.putString("name", title);

			// ////////////MESSAGE/////////////////
			// 消息长度
			int contentLength = PrefsHelper.getContext().getResources().getInteger(R.integer.share_description_num);
			// 长度验证
			if (content != null && content.length() > contentLength) {
				// 调整 content 大小
				// Uses the same limit as publishRenrenFeed's description, and cuts to two
				// characters less.
				content = content.substring(0, contentLength - 2);
			}
			// The text box lets the user change the message before publishing; the cancel button
			// just closes the dialog.
			EditText apiEdit = new EditText(PrefsHelper.getContext());
			apiEdit.setText(" " + content);// 前面加一空格，光标置于空格之后
			Selection.setSelection(apiEdit.getText(), 1);

			new AlertDialog.Builder(activity)
					.setTitle(
							PrefsHelper.getContext().getResources()
									.getString(R.string.renren_share_title))
					.setIcon(android.R.drawable.ic_dialog_info)
					.setView(apiEdit)
					.setPositiveButton(
							PrefsHelper.getContext().getResources()
									.getString(R.string.renren_publish),
							new ExportClickListener(this, apiEdit, imageUrl, url, bundle))
					.setNegativeButton(
							PrefsHelper.getContext().getResources()
									.getString(R.string.renren_cancel), null)
					.show();
		}
		
		
	}

	public final void shareToQzone(String title, String content,
			String imageUrl, String url) {
		// 为监听器准备所需参数
		this.title = title;
		this.content = content;
		this.imageUrl = imageUrl;
		this.url = url;

		// Same test as QQAuthHolder.isLoggedIn, but without the toast. ready is computed once, so
		// exactly one of the two branches runs per call.
		boolean ready = tencentAuth.a() && tencentAuth.c() != null;
		if (!ready) {
			TencentDefaultListener listener = new TencentDefaultListener(this);
			tencentAuth.a(activity, "all", listener);
		}

		if (ready) {
			handler.sendMessage(handler.obtainMessage(135));

			Bundle params = new Bundle();
			// 标题
			if (title == null || title.length() == 0) {
				title = PrefsHelper.getContext().getResources()
						.getString(R.string.app_name);
			}

			params.putString("title", title);
			// 链接
			if (url == null || url.length() == 0) {
				// An empty link falls back to the fixed default site URL. An image is attached
				// only when its URL is non-empty.
				url = "http://www.company.example/";
			}

			params.putString("url", url);
			// 内容
			params.putString("summary", content);
			// 小图
			if (imageUrl != null && imageUrl.length() != 0) {
				params.putString("images", imageUrl);
			}

			// The request goes through tencentAuth with a TencentRequestListener tagged add_share;
			// this method sends no result message itself.
			tencentAuth.a("share/add_share", params, "POST",
					new TencentRequestListener(this, "add_share"));
		}
	}

	public final void shareToKaixin(final String title, String content,
			final String imageUrl, String url) {
		// 为监听器准备所需参数
		this.title = title;
		this.content = content;
		this.imageUrl = imageUrl;
		this.url = url;

		// When a_2.a().b() is true the record is posted at once. Otherwise login starts, and
		// KaixinShareListener's Bundle callback re-runs this method.
		if (a_2.a().b()) {
			Bundle p = new Bundle();
			// The post text is title followed by url; content is stored in the field but not sent.
			p.putString("content", title + url);
			p.putString("picurl", imageUrl);

			try {
				String response = a_2.a().a(activity,
						"/records/add.json", p, "POST");
				JSONObject jo = new JSONObject(response);
				// get throws when rid is missing, so 168 is sent whenever the reply carries rid.
				// Exceptions are only printed and send no message.
				String result = jo.get("rid").toString();
				if (result != null) {
					handler.sendMessage(handler.obtainMessage(168));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// 登录
			a_2.a().a(activity);

			// 设置你需要申请的权限列表
			String[] arr = new String[] { "basic", "create_records" };

			// 开始登录
			a_2.a().a(activity, arr, kaixinListener);
		}
	}
}
