/*
 * Binds WebModel items to weibo_list_item rows, using a ViewHolder kept in each row's tag. getView
 * fills the face, name, time, smiley-converted content, repost name, source label, comment and
 * transpond text, and favorite icon. For types 1 and 9 it also shows a thumbnail, loaded at once
 * on Wi-Fi and otherwise on tap. The adapter takes no actions itself: every bind attaches new
 * listeners holding that row's model, and they post messages with it to the static handler.
 * Favorite and share taps first publish the tapped icon through static fields, which
 * getFavoriteView and getShareView read.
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
 * Adapter for the weibo list. Activity, handler and the last tapped thumb, favorite and share
 * views are static, so each new adapter overwrites those of an earlier one.
 */
public final class WeiboListAdapter extends BaseAdapter {
    /**
     * Read by loadThumb and the Wi-Fi check; the constructor writes it through this, but all
     * adapters share the one field.
     */
    private static Activity activity;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount is 0 until setModels.
     */
    private List<WebModel> models;
    /**
     * Every row action arrives here as a message carrying the tapped model; the click listeners
     * reach it statically.
     */
    static Handler handler;
    static ImageView thumbView;
    static ImageView favoriteView;
    static ImageView shareView;
    /**
     * Must run before any row listener fires, since it sets the static handler they post to.
     */
    public WeiboListAdapter(Activity activity, Handler taskHandler) {
        this.activity = activity;
        this.handler = taskHandler;
        // Placeholder views, so the static getters return non-null before any click replaces them.
        thumbView = new ImageView(PrefsHelper.getContext());
        favoriteView = new ImageView(PrefsHelper.getContext());
        shareView = new ImageView(PrefsHelper.getContext());
        inflater = LayoutInflater.from(PrefsHelper.getContext());
        models = new ArrayList<WebModel>();
    }
    
    /**
     * Returns the share icon from the latest share tap, or the constructor's placeholder before
     * any tap.
     */
    public static ImageView getShareView(){
    	return shareView;
    }
    
    /**
     * Same for the favorite icon, set by the latest favorite tap.
     */
    public static ImageView getFavoriteView(){
    	return favoriteView;
    }
    
    /**
     * Static so the click listeners can load an image without the adapter; the shared ImageHelper
     * is given the activity before each load.
     */
    static void loadThumb(String userlogo, ViewHolder holder) {
        ImageHelper.getInstance().setActivity(activity);
        ImageHelper.getInstance().displayFadeImage(userlogo, holder.thumb, R.drawable.temp_small);
    }

    /**
     * The list is kept as passed; a null list makes getCount throw.
     */
    public final void setModels(List<WebModel> models) {
        this.models = models;
        // Makes the ListView call getCount and getView again for the new list.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {     
    	
        return models.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the model at that position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so the same id names a different item after setModels.
        return position;
    }
	
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is built once per inflated row; recycled rows reuse it from the tag and keep
        // whatever the previous item set on it.
        if(convertView == null) {
            // Inflated without a parent, so the layout's root gets no layout params from a parent
            // at this point.
            convertView = inflater.inflate(R.layout.weibo_list_item, null);
            holder = new ViewHolder(this);
            holder.row = (LinearLayout)convertView.findViewById(R.id.transpond_row);
            holder.thumb= (ImageView)convertView.findViewById(R.id.weibo_item_thumb);
            holder.face= (ImageView)convertView.findViewById(R.id.weibo_item_face);
            holder.userName = (TextView)convertView.findViewById(R.id.weibo_item_user_name);
            holder.time = (TextView)convertView.findViewById(R.id.weibo_item_time);
            holder.content = (TextView)convertView.findViewById(R.id.weibo_item_content);
            holder.transpondLayout = (LinearLayout)convertView.findViewById(R.id.weibo_item_transpond_item);
            holder.fromText = (TextView)convertView.findViewById(R.id.weibo_item_from);
            holder.transpondName = (TextView)convertView.findViewById(R.id.weibo_item_transpond_user_name);
            holder.comment = (TextView)convertView.findViewById(R.id.weibo_item_comment);
            holder.transpond = (TextView)convertView.findViewById(R.id.weibo_item_transpond);
            holder.favorite= (ImageView)convertView.findViewById(R.id.weibo_item_favorite);
            holder.share = (ImageView)convertView.findViewById(R.id.weibo_item_share);
            // The tag carries the holder to later getView calls that recycle this row.
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }
        WebModel weiboModel = models.get(position);
        // A new row listener per bind ties a tap to this position's model.
        holder.row.setOnClickListener(new ModelClickListener(this, weiboModel));

        // Types "1" and "9" show the first entry's middle thumbnail. On Wi-Fi it loads at once;
        // otherwise only when the thumb is tapped. Other types hide it.
        if ("1".equals(weiboModel.getType())) {
            holder.thumb.setVisibility(View.VISIBLE);
            if (weiboModel.getType_data().getType_1() != null && !weiboModel.getType_data().getType_1().isEmpty()) {
                String thumb = weiboModel.getType_data().getType_1().get(0).getThumbmiddleurl();
                // Checked on every bind, so a change to or from Wi-Fi takes effect when rows are
                // next bound.
                boolean isWIfi = ImageUtils.isWifiConnected(activity);
                if(isWIfi){
                    // Removes a tap-to-load listener that a recycled row may carry from a bind
                    // made off Wi-Fi.
                    holder.thumb.setOnClickListener(null);
                    loadThumb(thumb, holder);
                }else{
                    holder.thumb.setImageResource(R.drawable.temp_small);
                    // The listener holds the URL and the model, so the image is fetched on tap
                    // instead of now.
                    holder.thumb.setOnClickListener(new ThumbClickListener(this, holder, thumb, weiboModel));
                }
            }
        } else if ("9".equals(weiboModel.getType())) {
        	
        	
            holder.thumb.setVisibility(View.VISIBLE);
            if (weiboModel.getType_data().getType_9() != null && !weiboModel.getType_data().getType_9().isEmpty()) {
                String thumb = weiboModel.getType_data().getType_9().get(0).getThumbmiddleurl();
                boolean isWIfi = ImageUtils.isWifiConnected(activity);
                if(isWIfi){
                    holder.thumb.setOnClickListener(null);
                    loadThumb(thumb, holder);
                }else{
                    holder.thumb.setImageResource(R.drawable.temp_small);
                    // Type 9 uses its own listener class; otherwise this path matches type 1.
                    holder.thumb.setOnClickListener(new TypeNineThumbClickListener(this, holder, thumb, weiboModel));
                }
            }
        } else {
            // GONE also frees the space, so rows without an image are shorter.
            holder.thumb.setVisibility(View.GONE);
        }

        // ImageHelper is one shared instance, so the activity is set again before every load.
        ImageHelper.getInstance().setActivity(activity);
        ImageHelper.getInstance().displayFadeImage(weiboModel.getFace(), holder.face, R.drawable.default_face);

        holder.userName.setText(weiboModel.getUname());
        holder.time.setText(weiboModel.getCtime());
        // convertSmileys returns a CharSequence, which setText takes as is, keeping any spans it
        // carries.
        CharSequence content = SmileyParser.getInstance().convertSmileys(weiboModel.getContent());
        holder.content.setText(content);
        // A transpond id of "0" means no repost; any other value needs non-null transpond data for
        // the name.
        if ("0".equals(weiboModel.getTranspond_id())) {
            holder.transpondLayout.setVisibility(View.GONE);
        } else {
            holder.transpondLayout.setVisibility(View.VISIBLE);
            holder.transpondName.setText(weiboModel.getTranspond_data().getUname());
        }

        // The source is parsed as an int, so a non-numeric value throws NumberFormatException;
        // values outside 0 to 3 leave the text unchanged.
        if (!"".equals(weiboModel.getFrom()) && weiboModel.getFrom() != null) {
            // Example: "2" shows from_qq.
            switch (Integer.parseInt(weiboModel.getFrom())) {
            case 0:
                holder.fromText.setText(R.string.from_sina);
                break;
            case 1:
                holder.fromText.setText(R.string.from_taobao);
                break;
            case 2:
                holder.fromText.setText(R.string.from_qq);
                break;
            case 3:
                holder.fromText.setText(R.string.from_123);
                break;
            }
        }

        // Both texts come straight from the model and also serve as tap targets below.
        holder.comment.setText(weiboModel.getComment());
        holder.transpond.setText(weiboModel.getTranspond());

        // Only the exact string "1" shows fav_yes; null or any other value shows favorite.
        if ("1".equals(weiboModel.getIs_favorite())) {
            holder.favorite.setImageDrawable(PrefsHelper.getContext().getResources().getDrawable(R.drawable.fav_yes));
        } else {
            holder.favorite.setImageDrawable(PrefsHelper.getContext().getResources().getDrawable(R.drawable.favorite));
        }

        // Listeners are rebuilt on every bind so they carry this item's model and holder, not
        // those of the item the recycled row showed before.
        holder.comment.setOnClickListener(new WeiboCommentClickListener(this, weiboModel));
        holder.transpond.setOnClickListener(new WeiboTranspondClickListener(this, weiboModel));
        holder.favorite.setOnClickListener(new WeiboFavoriteClickListener(this, holder, weiboModel));
        holder.share.setOnClickListener(new WeiboShareClickListener(this, holder, weiboModel));
        return convertView;
    }
}
