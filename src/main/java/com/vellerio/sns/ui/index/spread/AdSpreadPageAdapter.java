/*
 * Builds one page per GoodsDetail for a ViewPager by inflating ad_spread_layout, filling its texts
 * and images from that goods entry, and wiring click listeners for expanding text, buying,
 * reviews, calling, sharing and the poster's profile. The list arrives through setGoodsList, which
 * the owning activity calls with ModelCache's goods and again when more are loaded. getCount reads
 * that list directly, so it must be set before the pager first asks for a count. Each page gets
 * its own AdSpreadViewHolder, which the toggle and call listeners share to find their views and
 * keep expand state. Pages are keyed by their own view, and no state is saved.
 */
package com.vellerio.sns.ui.index.spread;

import android.app.Activity;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.view.RoundAngleImageView;

import java.util.List;

public class AdSpreadPageAdapter extends PagerAdapter {
    /**
     * Package-visible so the listeners reach it through their adapter reference when they start
     * activities.
     */
    Activity activity;
    Handler handler;

    private List<GoodsDetail> goodsList;
    private android.view.LayoutInflater inflater;

    public AdSpreadPageAdapter(Activity pagerActivity, Handler pagerHandler) {
        activity = pagerActivity;
        handler = pagerHandler;
        inflater = LayoutInflater.from(PrefsHelper.getContext());
    }

    /**
     * Stores the list itself, not a copy, then notifies the pager so it re-reads the count.
     */
    public final void setGoodsList(List<GoodsDetail> list) {
        goodsList = list;
        notifyDataSetChanged();
    }

    /**
     * Removes the object directly as a view, relying on instantiateItem returning the page view as
     * its key.
     */
    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override // android.support.v4.view.PagerAdapter
    public void finishUpdate(View container) {
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        // Throws NullPointerException if called before setGoodsList; the activity only attaches
        // this adapter after setting a non-empty list.
        return goodsList.size();
    }

    /**
     * Inflates without attaching (false) so the page can be added to the container by hand below.
     * Any exception while binding is logged under VelleRio_sns, and the container is returned in
     * place of a page view.
     */
    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        View baseView;

        try {
            View view = inflater.inflate(R.layout.ad_spread_layout, container, false);
            // A fresh holder per page, so expand flags and view references are not shared between
            // pages.
            AdSpreadViewHolder viewHolder = new AdSpreadViewHolder(this);
            viewHolder.imageCover = ((ImageView) view
                    .findViewById(R.id.ad_image));
            viewHolder.titleText = ((TextView) view
                    .findViewById(R.id.ad_name));

            viewHolder.subtitleText = ((TextView) view
                    .findViewById(R.id.ad_get_brokerage));
            viewHolder.advertNameText = ((TextView) view
                    .findViewById(R.id.ad_plan));
            viewHolder.advertNameTextAlt = ((TextView) view
                    .findViewById(R.id.ad_plan_open));
            viewHolder.descriptionText = ((TextView) view
                    .findViewById(R.id.ad_describe));
            viewHolder.descriptionTextAlt = ((TextView) view
                    .findViewById(R.id.ad_describe_open));
            viewHolder.reviewCountText = ((TextView) view
                    .findViewById(R.id.ad_review));
            viewHolder.phoneText = ((TextView) view
                    .findViewById(R.id.ad_telphone));
            viewHolder.roundImage = ((RoundAngleImageView) view
                    .findViewById(R.id.ad_user_face));
            viewHolder.nameText = ((TextView) view
                    .findViewById(R.id.ad_user_name));
            viewHolder.dateText = ((TextView) view
                    .findViewById(R.id.ad_user_time));

            viewHolder.rowLayout = ((LinearLayout) view
                    .findViewById(R.id.ad_rela_plan));
            viewHolder.arrowImage = ((ImageView) view
                    .findViewById(R.id.ad_plan_arraw));
            viewHolder.footerLayout = ((LinearLayout) view
                    .findViewById(R.id.ad_rela_describe));
            viewHolder.iconImage = ((ImageView) view
                    .findViewById(R.id.ad_describe_arraw));
            viewHolder.topBar = ((RelativeLayout) view
                    .findViewById(R.id.ad_rela_review));
            viewHolder.bottomBar = ((RelativeLayout) view
                    .findViewById(R.id.ad_rela_telphone));

            viewHolder.extraLayout = ((LinearLayout) view
                    .findViewById(R.id.ad_buy));
            viewHolder.priceText = ((TextView) view
                    .findViewById(R.id.ad_price));

            viewHolder.weiboShareIcon = ((ImageView) view
                    .findViewById(R.id.share_xinlang));
            viewHolder.tencentShareIcon = ((ImageView) view
                    .findViewById(R.id.share_tengxun));
            viewHolder.renrenShareIcon = ((ImageView) view
                    .findViewById(R.id.share_renren));
            viewHolder.qzoneShareIcon = ((ImageView) view
                    .findViewById(R.id.share_qq));
            viewHolder.weixinShareIcon = ((ImageView) view
                    .findViewById(R.id.share_weixin));

            // position indexes goodsList directly; the pager only asks for positions below
            // getCount.
            GoodsDetail goodsDetail = goodsList.get(position);

            ImageHelper.getInstance().displayFadeImage(goodsDetail.getCover(), viewHolder.imageCover, R.drawable.ad_spread_image_nor);

            viewHolder.titleText.setText(goodsDetail.getTitle());

            ImageHelper.getInstance().displayFadeImage(goodsDetail.getUserFace(), viewHolder.roundImage, R.drawable.square_image_nor);

            viewHolder.nameText.setText(goodsDetail.getUserName());

            viewHolder.dateText.setText(goodsDetail.getcTime());

            // getAdvert must be non-null from here on; a null advert throws into the catch before
            // the page is added.
            viewHolder.subtitleText.setText(goodsDetail.getAdvert().getTier());

            // Both name views are set from the advert name, and only when it is non-empty.
            // Otherwise the layout's own text stays.
            if(goodsDetail.getAdvert().getName() != null &&
                goodsDetail.getAdvert().getName().length() != 0) {
                viewHolder.advertNameText.setText(goodsDetail.getAdvert().getName());
                viewHolder.advertNameTextAlt.setText(goodsDetail.getAdvert().getName());
            }
            // With a non-empty description, both description views show name, a space, then
            // description; name "Plan A" with description "10% off" gives "Plan A 10% off".
            // String.valueOf turns a null name into "null". Otherwise both views show the name
            // alone.
            if (goodsDetail.getAdvert().getDescription() != null &&
                goodsDetail.getAdvert().getDescription().length() != 0) {
                viewHolder.descriptionText.setText(new StringBuilder(String.valueOf(goodsDetail.getAdvert()
                                .getName())).append(" ").append(goodsDetail.getAdvert().getDescription())
                        .toString());
                viewHolder.descriptionTextAlt.setText(new StringBuilder(String.valueOf(goodsDetail.getAdvert().getName())).append(" ")
                        .append(goodsDetail.getAdvert().getDescription()).toString());
            } else {
                viewHolder.descriptionText.setText(goodsDetail.getAdvert().getName());
                viewHolder.descriptionTextAlt.setText(goodsDetail.getAdvert().getName());
            }

            // A missing count or the string "0" shows no_reviews; any other value, e.g. "12", is
            // formatted into review_count.
            if (goodsDetail.getCount() != null && !"0".equals(goodsDetail.getCount())) {
                viewHolder.reviewCountText.setText(PrefsHelper.getContext().getResources()
                        .getString(R.string.review_count, goodsDetail.getCount()));
            } else {
                viewHolder.reviewCountText.setText(PrefsHelper.getContext().getResources()
                        .getString(R.string.no_reviews));
            }

            viewHolder.phoneText.setText(goodsDetail.getMerchantTel());

            viewHolder.priceText.setText(PrefsHelper.getContext().getResources()
                    .getString(R.string.poster_price, goodsDetail.getMonery()));

            // The same entry as goodsDetail, captured by the listeners so each click acts on this
            // page's goods, whichever page is current when it fires.
            GoodsDetail targetGood = goodsList.get(position);
            // The two toggle listeners and the call listener take the holder instead of the goods
            // because they act on this page's views.
            viewHolder.rowLayout.setOnClickListener(new NameToggleListener(this, viewHolder));
            viewHolder.footerLayout.setOnClickListener(new DetailToggleListener(this, viewHolder));
            viewHolder.extraLayout.setOnClickListener(new PurchaseClickListener(this, targetGood));
            viewHolder.topBar.setOnClickListener(new ReviewClickListener(this, targetGood));
            viewHolder.bottomBar.setOnClickListener(new CallClickListener(this, viewHolder));
            viewHolder.weiboShareIcon.setOnClickListener(new WeiboShareClickListener(this, targetGood));
            viewHolder.tencentShareIcon.setOnClickListener(new TencentShareClickListener(this, targetGood));
            viewHolder.renrenShareIcon.setOnClickListener(new RenrenShareClickListener(this, targetGood));
            viewHolder.qzoneShareIcon.setOnClickListener(new QzoneShareClickListener(this, targetGood));
            viewHolder.weixinShareIcon.setOnClickListener(new WeixinShareClickListener(this, targetGood));
            viewHolder.roundImage.setOnClickListener(new PersonPageListener(this, targetGood));

            ((ViewPager) container).addView(view, 0);

            baseView = view;
        } catch (Exception ex) {
            Log.e("VelleRio_sns", "instantiateItem exception:" + ex.toString());
            baseView = container;
        }

        return baseView;
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key object.
        return view.equals(object);
    }

    @Override // android.support.v4.view.PagerAdapter
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override // android.support.v4.view.PagerAdapter
    public Parcelable saveState() {
        // Nothing is saved, so restoreState has nothing to read and stays empty.
        return null;
    }

    @Override // android.support.v4.view.PagerAdapter
    public void startUpdate(View container) {
    }
}
