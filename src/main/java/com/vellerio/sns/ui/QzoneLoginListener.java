package com.vellerio.sns.ui;

/**
 * Adds nothing to TencentListenerBase. The byte argument only reaches its non-private constructor.
 */
final class QzoneLoginListener extends TencentListenerBase {
	
	final LoginActivity activity2;

	QzoneLoginListener(LoginActivity loginActivity) {
		super(loginActivity, (byte) 0);
		this.activity2 = loginActivity;
	}
}
