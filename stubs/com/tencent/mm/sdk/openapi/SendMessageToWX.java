/* Stand-in for the WeChat SDK's openapi.SendMessageToWX and its Req (a message to a chat or the timeline). */
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	public static class Req {
		public String transaction;
		public WXMediaMessage message;
		/** 0: chat, 1: timeline. */
		public int scene;
	}
}
