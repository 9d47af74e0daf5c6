/*
 * Caches the four views of one comment row so AdreviewAdapter can reuse them without repeated
 * findViewById calls.
 */
package com.vellerio.sns.ui.index.business;

import android.widget.ImageView;
import android.widget.TextView;

final class AdreviewViewHolder {
	public ImageView avatar;
	public TextView userName;
	public TextView time;
	public TextView comment;
}
