/* Stand-in for the QQ Connect SDK's request listener (obfuscated name b; IRequestListener). */
package com.tencent.tauth;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public interface b {
	void a(JSONObject response);

	void a(IOException e);

	void a(MalformedURLException e);

	void a(SocketTimeoutException e);

	void a(ConnectTimeoutException e);

	void a(JSONException e);

	void a(Exception e);

	void a(com.tencent.open.c e);

	void a(com.tencent.open.f e);
}
