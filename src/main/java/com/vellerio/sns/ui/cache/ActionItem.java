/*
 * Holder for one share action. Title, content, image address and link are fixed at construction
 * because there are no setters, and nothing checks them, so any of them may be null.
 */
package com.vellerio.sns.ui.cache;

/**
 * 分享内容：标题、内容、图片地址和链接
 */
public final class ActionItem {
	private String title;
	private String content;
	private String imageUrl;
	private String url;

	public ActionItem(String title, String content, String imageUrl, String url) {
		this.title = title;
		this.content = content;
		this.imageUrl = imageUrl;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getUrl() {
		return url;
	}
}
