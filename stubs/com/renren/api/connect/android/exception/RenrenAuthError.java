/* Stand-in for the Renren SDK's exception.RenrenAuthError (an authorize error). */
package com.renren.api.connect.android.exception;

public class RenrenAuthError extends RuntimeException {
	public RenrenAuthError(String message) {
		super(message);
	}
}
