/*
 * Binds WebModel posts to main_feed_item rows and wires each row's controls to message sends.
 * getView shows a thumbnail for types "1" and "9", loads the avatar through ImageHelper, converts
 * smileys and sets the repost, source, count and favorite state. Taps on the comment count,
 * transpond count, favorite icon and share icon send 98, 93, 90 and 162 with the post.
 */
package com.vellerio.sns.ui.business;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.ImageUtils;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.SmileyParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the main feed list. Its activity and shared views are static, so the most recently
 * constructed adapter sets them for every instance; each adapter keeps its own handler.
 */
public final class WebModelAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<WebModel> webModels;

	private static Activity activity;

	/**
	 * Set to the tapped row's thumbnail by the type 1 and 9 image listeners.
	 */
	static ImageView thumbView;

	/**
	 * Replaced by FavoriteClickListener with the tapped row's icon before it sends 90, and read
	 * back through getFavoriteView.
	 */
	static ImageView favoriteView;

	/**
	 * Replaced by ShareClickListener with the tapped row's icon before it sends 162.
	 */
	static ImageView shareView;
	
	Handler handler;

	public static ImageView getFavoriteView() {
		return favoriteView;
	}

	public WebModelAdapter(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		// Until a favorite or share tap, the static views are fresh ImageViews that belong to no
		// row.
		thumbView = new ImageView(PrefsHelper.getContext());
		favoriteView = new ImageView(PrefsHelper.getContext());
		shareView = new ImageView(PrefsHelper.getContext());
		inflater = LayoutInflater.from(PrefsHelper.getContext());
		webModels = new ArrayList<WebModel>();
	}

	/**
	 * Keeps the caller's list by reference. It must not be null, since getCount calls size on it.
	 */
	public void setModels(List<WebModel> webModels) {
		this.webModels = webModels;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return webModels.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer, not the WebModel.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		WebModelViewHolder holder = null;
		// A null convertView means a new row, whose views are looked up once and kept in the tag;
		// a recycled row gets its holder back from the tag.
		if (convertView == null) {
			view = inflater.inflate(R.layout.main_feed_item, null);
			holder = new WebModelViewHolder();
			holder.thumbView = (ImageView) view.findViewById(R.id.iv_thumb);
			holder.faceView = (ImageView) view.findViewById(R.id.iv_face);
			holder.nameView = (TextView) view.findViewById(R.id.tv_user_name);
			holder.timeView = (TextView) view.findViewById(R.id.tv_create_time);
			holder.contentView = (TextView) view.findViewById(R.id.tv_weibo_content);
			holder.transpondLayout = (LinearLayout) view.findViewById(R.id.ll_transpond);
			holder.fromView = (TextView) view.findViewById(R.id.tv_transpond_from);
			holder.transpondNameView = (TextView) view.findViewById(R.id.tv_transpond_name);
			holder.commentView = (TextView) view.findViewById(R.id.tv_comment_count);
			holder.transpondCountView = (TextView) view.findViewById(R.id.tv_transpond_count);
			holder.favoriteIcon = (ImageView) view.findViewById(R.id.iv_favorite_icon);
			holder.shareIcon = (ImageView) view.findViewById(R.id.iv_share_icon);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (WebModelViewHolder) view.getTag();
		}
		final WebModel webModel = webModels.get(position);
		// Only type "1" and "9" posts show a thumbnail, taken from getThumbmiddleurl of the list's
		// first entry; every other type hides the view.
		if ("1".equals(webModel.getType())) {
			holder.thumbView.setVisibility(View.VISIBLE);
			if (webModel.getType_data().getType_1() != null && !webModel.getType_data().getType_1().isEmpty()) {
				final String thumbUrl = webModel.getType_data().getType_1().get(0).getThumbmiddleurl();
				boolean isWifiConnected = ImageUtils.isWifiConnected(activity);
				// Without Wi-Fi the thumbnail is only loaded when tapped
				if (isWifiConnected) {
					// Clears any tap listener a recycled row may carry from an earlier non-Wi-Fi
					// bind, then loads at once.
					holder.thumbView.setOnClickListener(null);
					loadThumbnail(thumbUrl, holder);
				} else {
					// Shows the roundrect drawable and leaves loading to a tap.
					holder.thumbView.setImageResource(R.drawable.roundrect);
					holder.thumbView.setOnClickListener(new TypeOneImageClickListener(this, holder, thumbUrl, webModel));
				}
			}
		} else if ("9".equals(webModel.getType())) {
			holder.thumbView.setVisibility(View.VISIBLE);
			if (webModel.getType_data().getType_9() != null && !webModel.getType_data().getType_9().isEmpty()) {
				final String thumbUrl = webModel.getType_data().getType_9().get(0).getThumbmiddleurl();
				boolean isWifiConnected = ImageUtils.isWifiConnected(activity);
				if (isWifiConnected) {
					holder.thumbView.setOnClickListener(null);
					loadThumbnail(thumbUrl, holder);
				} else {
					holder.thumbView.setImageResource(R.drawable.roundrect);
					holder.thumbView.setOnClickListener(new TypeNineImageClickListener(this, holder, thumbUrl, webModel));
				}
			}
		} else {
			holder.thumbView.setVisibility(View.GONE);
		}
		// The static activity is set on the shared ImageHelper before each display call.
		ImageHelper.getInstance().setActivity(activity);
		ImageHelper.getInstance().displayFadeImage(webModel.getFace(), holder.faceView, R.drawable.headdefalt);
		holder.nameView.setText(webModel.getUname());
		holder.timeView.setText(webModel.getCtime());
		CharSequence text;
		SmileyParser.getInstance();
		text = SmileyParser.convertSmileys(webModel.getContent());
		holder.contentView.setText(text);
		// A transpond id of "0" hides the transpond block. Any other value, null included, shows
		// it and reads getTranspond_data, which must then be non-null.
		if ("0".equals(webModel.getTranspond_id())) {
			holder.transpondLayout.setVisibility(View.GONE);
		} else {
			holder.transpondLayout.setVisibility(View.VISIBLE);
			holder.transpondNameView.setText(webModel.getTranspond_data().getUname());
		}
		// Null and empty sources leave fromView untouched. Otherwise the value must be an integer
		// or parseInt throws NumberFormatException; 0 to 3 pick a string resource and other
		// numbers change nothing.
		if (!"".equals(webModel.getFrom()) && webModel.getFrom() != null) {
			switch (Integer.parseInt(webModel.getFrom())) {
			case 0:
				holder.fromView.setText(R.string.unknow_string);
				break;
			case 1:
				holder.fromView.setText(R.string.desktop_string);
				break;
			case 2:
				holder.fromView.setText(R.string.tablet_string);
				break;
			case 3:
				holder.fromView.setText(R.string.smartphone_string);
				break;
			default:
				break;
			}
		}
		holder.commentView.setText(webModel.getComment());
		holder.transpondCountView.setText(webModel.getTranspond());
		// Only "1" shows the selected star; any other value, null included, shows the unfavorite
		// icon.
		if ("1".equals(webModel.getIs_favorite())) {
			holder.favoriteIcon.setImageDrawable(PrefsHelper.getContext().getResources().getDrawable(R.drawable.icon_star_selected));
		} else {
			holder.favoriteIcon.setImageDrawable(PrefsHelper.getContext().getResources().getDrawable(R.drawable.unfavorite));
		}
		// All four listeners are created anew on every bind, so a recycled row acts on the post it
		// now shows.
		holder.commentView.setOnClickListener(new CommentClickListener(this, webModel));
		holder.transpondCountView.setOnClickListener(new TranspondClickListener(this, webModel));
		holder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, holder, webModel));
		holder.shareIcon.setOnClickListener(new ShareClickListener(this, holder, webModel));
		return view;
	}

	/**
	 * Static so the type 1 and 9 image listeners can call it with only a URL and a holder.
	 */
	static void loadThumbnail(final String thumbUrl, final WebModelViewHolder holder) {
		ImageHelper.getInstance().setActivity(activity);
		ImageHelper.getInstance().displayFadeImage(thumbUrl, holder.thumbView, R.drawable.roundrect);
	}

}
