/*
 * Turns a list of WebModel forum posts into trade_forum_blog_item rows, reusing views through a
 * WebModelViewHolder kept in each view's tag. Type "1" posts get a thumbnail that loads at once on
 * Wi-Fi or on tap otherwise, through WebModelClickListener, which calls the static loadThumbnail.
 * Avatars go through the shared ImageHelper singleton, and the text is run through SmileyParser.
 * The row also shows the forwarding block and the post source, while the label, icon and image
 * slots are hidden on every bind.
 */
package com.vellerio.sns.ui.index.business;

import android.app.Activity;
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

public final class WebModelAdapter extends BaseAdapter {
	/**
	 * Static fields are shared by all adapter instances and are overwritten by each new adapter.
	 * The static loadThumbnail relies on activity.
	 */
	private static Activity activity;
	/**
	 * Reassigned by WebModelClickListener to the tapped row's thumbnail view.
	 */
	static ImageView thumbnail;
	private static ImageView spareImage;
	private LayoutInflater inflater;
	private List<WebModel> webModels;

	public WebModelAdapter(Activity activity) {
		this.activity = activity;
		this.thumbnail = new ImageView(PrefsHelper.getContext());
		this.spareImage = new ImageView(PrefsHelper.getContext());
		this.inflater = LayoutInflater.from(PrefsHelper.getContext());
		this.webModels = new ArrayList<WebModel>();
	}

	/**
	 * Empties the list object last given to setWebModels, so any other holder of that same
	 * reference also sees it empty.
	 */
	public void clear() {
		webModels.clear();
		notifyDataSetChanged();
	}

	/**
	 * Stores the caller's list by reference and redraws at once.
	 */
	public void setWebModels(List<WebModel> webModels) {
		this.webModels = webModels;
		notifyDataSetChanged();
	}

	public int getCount() {
		return webModels.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		WebModelViewHolder holder;
		// A new row inflates the layout and looks up all sixteen views once; recycled rows reuse
		// the holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.trade_forum_blog_item, null);
			holder = new WebModelViewHolder();
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.trade_forum_blog_type_1_item);
			holder.avatar = (ImageView) convertView.findViewById(R.id.trade_forum_user_logo_item);
			holder.userName = (TextView) convertView.findViewById(R.id.trade_forum_user_name_item);
			holder.time = (TextView) convertView.findViewById(R.id.trade_forum_post_time_item);
			holder.content = (TextView) convertView.findViewById(R.id.trade_forum_post_content_item);
			holder.transpondLayout = (LinearLayout) convertView.findViewById(R.id.trade_forum_transpond_login_item);
			holder.transpondUserName = (TextView) convertView.findViewById(R.id.trade_forum_post_transpond_username_item);
			holder.fromText = (TextView) convertView.findViewById(R.id.trade_forum_post_from_tip_item);
			holder.labelA = (TextView) convertView.findViewById(R.id.trade_forum_blog_left_text_view_item);
			holder.labelB = (TextView) convertView.findViewById(R.id.trade_forum_blog_right_text_view_item);
			holder.iconA = (ImageView) convertView.findViewById(R.id.trade_forum_blog_left_text_icon_item);
			holder.iconB = (ImageView) convertView.findViewById(R.id.trade_forum_blog_right_text_icon_item);
			holder.imageA = (ImageView) convertView.findViewById(R.id.trade_forum_post_img_1_item);
			holder.imageB = (ImageView) convertView.findViewById(R.id.trade_forum_post_img_2_item);
			holder.imageC = (ImageView) convertView.findViewById(R.id.trade_forum_post_img_3_item);
			holder.imageD = (ImageView) convertView.findViewById(R.id.trade_forum_post_img_4_item);

			convertView.setTag(holder);
		} else {
			holder = (WebModelViewHolder) convertView.getTag();
		}

		WebModel model = webModels.get(position);

		// Only type "1" posts show the thumbnail slot, and any other type, including null, hides
		// it.
		if ("1".equals(model.getType())) {
			holder.thumbnail.setVisibility(View.VISIBLE);
			// Loading needs a non-null, non-empty type_1 list, because loadThumbnail reads its
			// first entry.
			if ((model.getType_data().getType_1() != null) && !model.getType_data().getType_1().isEmpty()) {
				if (ImageUtils.isWifiConnected(activity)) {
					// The click listener is cleared so that a recycled row does not keep a
					// listener bound to a previous post.
					holder.thumbnail.setOnClickListener(null);
					loadThumbnail(holder, model);
				} else {
					holder.thumbnail.setImageResource(R.drawable.default_attached_image);
					// Without Wi-Fi a placeholder is shown, and the real thumbnail loads only when
					// the user taps it.
					holder.thumbnail.setOnClickListener(new WebModelClickListener(this, holder, model));
				}
			}
		} else {
			holder.thumbnail.setVisibility(View.GONE);
		}

		//加载图片
		ImageHelper.getInstance().setActivity(activity);
		ImageHelper.getInstance().displayFadeImage(model.getFace(), holder.avatar, R.drawable.ic_launcher);

		holder.userName.setText(model.getUname());
		holder.time.setText(model.getCtime());

		//转化表情
		CharSequence emotionFaceBook = SmileyParser.getInstance().convertSmileys(model.getContent());
		holder.content.setText(emotionFaceBook);
		
		// A transpond id of "0" hides the forwarding block. Any other value, including null, shows
		// it and reads transpond_data's uname.
		if ("0".equals(model.getTranspond_id())) {
			holder.transpondLayout.setVisibility(View.GONE);
		} else {
			holder.transpondLayout.setVisibility(View.VISIBLE);
			holder.transpondUserName.setText(model.getTranspond_data().getUname());
		}
		// The source is parsed only when it is non-null and non-empty. Values 0 to 3 pick a
		// string, for example "2" gives web_model_from_android. Any other number leaves the text
		// as it was, and non-numeric text makes Integer.parseInt throw NumberFormatException.
		if (!"".equals((model.getFrom())) && (model.getFrom() != null)) {
			switch (Integer.parseInt(model.getFrom())) {
			case 0:
				holder.fromText.setText(R.string.web_model_from_pc);
				break;
			case 1:
				holder.fromText.setText(R.string.web_model_from_iphone);
				break;
			case 2:
				holder.fromText.setText(R.string.web_model_from_android);
				break;
			case 3:
				holder.fromText.setText(R.string.web_model_from_window_phone);
				break;
			}
		}
		// Labels and icons become INVISIBLE and keep their space, while the four images become
		// GONE and take none. This reset runs on every bind.
		holder.labelA.setVisibility(View.INVISIBLE);
		holder.labelB.setVisibility(View.INVISIBLE);
		holder.iconA.setVisibility(View.INVISIBLE);
		holder.iconB.setVisibility(View.INVISIBLE);
		holder.imageA.setVisibility(View.GONE);
		holder.imageB.setVisibility(View.GONE);
		holder.imageC.setVisibility(View.GONE);
		holder.imageD.setVisibility(View.GONE);

		return convertView;
	}

	/**
	 * Displays the middle-size thumbnail URL of the first type_1 entry, fading it in over the
	 * default_attached_image placeholder.
	 */
	static void loadThumbnail(WebModelViewHolder holder, WebModel model) {
		ImageHelper.getInstance().setActivity(activity);
		ImageHelper.getInstance().displayFadeImage(model.getType_data().getType_1().get(0).getThumbmiddleurl(), holder.thumbnail, R.drawable.default_attached_image);
	}

}
