/*
 * Stand-in for the Tencent Weibo SDK's oauthv2.OAuthV2Client: only its shared HTTP client, which
 * here opens no connection, so shutting it down has nothing to close.
 */
package com.tencent.weibo.oauthv2;

public class OAuthV2Client {
	private static final QHttpClient client = new QHttpClient();

	public static QHttpClient getQHttpClient() {
		return client;
	}

	public static class QHttpClient {
		/**
		 * This closes nothing, unlike the SDK's client.
		 */
		public void shutdownConnection() {
		}
	}
}
