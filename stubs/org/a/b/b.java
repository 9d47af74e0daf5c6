/*
 * Stand-in for the obfuscated ksoap2 HttpTransportSE (org.a.b.b): POSTs the envelope to the url with
 * HttpURLConnection (the JVM's proxy settings apply) and stores the response in the envelope.
 */
package org.a.b;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.a.a.j;

public class b {
	public final String url;
	public boolean d;

	public b(String url) {
		this.url = url;
	}

	/** call(soapAction, envelope). */
	public void a(String soapAction, j envelope) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(20000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("SOAPAction", soapAction);
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		byte[] request = envelope.write().getBytes("UTF-8");
		OutputStream out = connection.getOutputStream();
		out.write(request);
		out.close();
		InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
		ByteArrayOutputStream response = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			response.write(buffer, 0, n);
		}
		in.close();
		connection.disconnect();
		envelope.parse(response.toString("UTF-8"));
	}
}
