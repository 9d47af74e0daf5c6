/*
 * Caches the sixteen views of one forum post row so WebModelAdapter can refill recycled rows
 * without findViewById. These are the thumbnail, avatar, text fields, forwarding block, source
 * text, two labels with icons and four images. The adapter hides labelA and labelB, iconA and
 * iconB, and imageA to imageD on every bind.
 */
package com.vellerio.sns.ui.index.business;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class WebModelViewHolder {
	public ImageView thumbnail;
	public ImageView avatar;
	public TextView userName;
	public TextView time;
	public TextView content;
	public LinearLayout transpondLayout;
	public TextView transpondUserName;
	public TextView fromText;
	public TextView labelA;
	public TextView labelB;
	public ImageView iconA;
	public ImageView iconB;
	public ImageView imageA;
	public ImageView imageB;
	public ImageView imageC;
	public ImageView imageD;
}
