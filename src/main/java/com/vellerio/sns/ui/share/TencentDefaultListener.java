package com.vellerio.sns.ui.share;

/**
 * Adds no behaviour: a completion still shares to Qzone through TencentUiListener.
 */
final class TencentDefaultListener extends TencentUiListener {
	final ShareHelper owner2;

	TencentDefaultListener(ShareHelper shareHelper) {
		super(shareHelper);
		this.owner2 = shareHelper;
	}

	
}
