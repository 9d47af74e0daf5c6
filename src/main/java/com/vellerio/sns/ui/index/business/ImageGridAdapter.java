/*
 * Feeds the smiley grid with one cell per entry of SmileyIcons.icons; getItem returns the drawable
 * resource id and getItemId returns the position.
 */
package com.vellerio.sns.ui.index.business;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.SmileyIcons;

public final class ImageGridAdapter extends BaseAdapter {

	public ImageGridAdapter() {
	}

	/**
	 * Built from the PrefsHelper context when the adapter is created, so that context must be set
	 * before any ImageGridAdapter is made.
	 */
	private LayoutInflater inflater = LayoutInflater.from(PrefsHelper
			.getContext());

	@Override
	public final int getCount() {
		return SmileyIcons.icons.length;
	}

	@Override
	public final Object getItem(int position) {
		return SmileyIcons.icons[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		int id = SmileyIcons.icons[position];
		ImageGridHolder holder;
		// A recycled cell already carries its ImageGridHolder in the tag, so only new cells are
		// inflated and searched; each call then just sets the image resource.
		if (view == null) {
			holder = new ImageGridHolder();
			view = inflater.inflate(R.layout.griditem_smiley, null);
			holder.imageView = (ImageView) view.findViewById(R.id.image_smiley);
			view.setTag(holder);
		} else {
			holder = (ImageGridHolder) view.getTag();
		}
		holder.imageView.setImageResource(id);
		return view;
	}
}
