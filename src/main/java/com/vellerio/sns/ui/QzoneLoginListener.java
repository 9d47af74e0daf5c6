package com.vellerio.sns.ui;

/**
 * Adds nothing to TencentListenerBase.
 */
final class QzoneLoginListener extends TencentListenerBase {

	QzoneLoginListener(LoginActivity loginActivity) {
		super(loginActivity);
	}
}
