/*
 * Implements com.tencent.tauth.b. Every a overload ignores its argument, and only the JSONObject
 * overload acts, by sending 136 and then 168 to the owner's handler.
 */
package com.vellerio.sns.ui.share;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

final class TencentRequestListener implements com.tencent.tauth.b {
	final ShareHelper owner;
	private String scope = "all";
	private Boolean authorized = false;

	public TencentRequestListener(ShareHelper shareHelper, String string) {
		// scope starts as "all", but the constructor always replaces it with the argument, and
		// authorized is always true once the object is built.
		this.owner = shareHelper;
		this.scope = string;
		this.authorized = true;
	}

	@Override
	public final void a(com.tencent.open.c e) {
	}

	@Override
	public final void a(com.tencent.open.f e) {
	}

	@Override
	public final void a(IOException e) {
	}

	@Override
	public final void a(Exception e) {
	}

	@Override
	public final void a(MalformedURLException e) {
	}

	@Override
	public final void a(SocketTimeoutException e) {
	}

	@Override
	public final void a(ConnectTimeoutException e) {
	}

	@Override
	public final void a(JSONException e) {
		
	}

	@Override
	public final void a(JSONObject jobj) {
		
		
		
		// The two codes are sent in this order, so the handler sees 136 before 168.
		owner.handler.sendMessage(owner.handler.obtainMessage(136));
		owner.handler.sendMessage(owner.handler.obtainMessage(168));
		
	}

}
