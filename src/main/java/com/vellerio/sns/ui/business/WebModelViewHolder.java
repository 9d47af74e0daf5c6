/*
 * Caches the views of one main feed row, found by id when the row is inflated and reused through
 * the row's tag when it is recycled.
 */
package com.vellerio.sns.ui.business;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class WebModelViewHolder {
	public ImageView thumbView;
	public ImageView faceView;
	public TextView nameView;
	public TextView timeView;
	public TextView contentView;
	public LinearLayout transpondLayout;
	public TextView fromView;
	public TextView transpondNameView;
	public TextView commentView;
	public TextView transpondCountView;
	public ImageView favoriteIcon;
	public ImageView shareIcon;
	WebModelViewHolder() {}
}
