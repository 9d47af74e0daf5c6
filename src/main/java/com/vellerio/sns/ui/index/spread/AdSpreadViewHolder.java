/*
 * Holds the view references of one page built by AdSpreadPageAdapter, so each page's views are
 * looked up once and then reused, along with two flags for whether that page's name and
 * description rows are expanded.
 */
package com.vellerio.sns.ui.index.spread;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellerio.sns.view.RoundAngleImageView;

final class AdSpreadViewHolder {
    public ImageView imageCover;
    public TextView priceText;
    public ImageView qzoneShareIcon;
    public RelativeLayout topBar;
    public RelativeLayout bottomBar;
    public LinearLayout extraLayout;
    public ImageView tencentShareIcon;
    public ImageView weiboShareIcon;
    public RoundAngleImageView roundImage;
    public TextView titleText;
    public ImageView renrenShareIcon;
    public TextView subtitleText;
    public TextView advertNameText;
    public TextView advertNameTextAlt;
    public TextView descriptionText;
    public TextView nameText;
    public LinearLayout footerLayout;
    public LinearLayout rowLayout;
    public TextView phoneText;
    public ImageView arrowImage;
    final AdSpreadPageAdapter adapter;
    public ImageView iconImage;
    public TextView dateText;
    public TextView descriptionTextAlt;
    public ImageView weixinShareIcon;
    public TextView reviewCountText;
    /**
     * The page's own state of the name and description rows.
     */
    boolean nameExpanded = true;
    boolean detailExpanded = true;

    /**
     * Keeps the adapter that builds the page; both expand flags start true, so a new page opens
     * with its rows expanded.
     */
    AdSpreadViewHolder(AdSpreadPageAdapter pageAdapter)
    {
        super();
        adapter = pageAdapter;
    }

}
