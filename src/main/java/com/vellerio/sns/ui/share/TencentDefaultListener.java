/*
 * Adds nothing to TencentUiListener, so it keeps that class's callbacks and owner unchanged.
 */
package com.vellerio.sns.ui.share;

final class TencentDefaultListener extends TencentUiListener {
	TencentDefaultListener(ShareHelper shareHelper) {
		super(shareHelper);
	}

	
}
