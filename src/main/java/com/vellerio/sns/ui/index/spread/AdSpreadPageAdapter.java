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

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.view.RoundAngleImageView;

import java.util.List;

/**
 * Builds one page per GoodsDetail for the spread pager. Clicks are turned into messages on the
 * activity's handler or into direct activity starts.
 */
public class AdSpreadPageAdapter extends PagerAdapter {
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
     * Must be called before the pager asks for getCount, because goodsList stays null until then.
     * notifyDataSetChanged makes the pager read the new size again.
     */
    public final void setGoodsList(List<GoodsDetail> list) {
        goodsList = list;
        notifyDataSetChanged();
    }

    /**
     * Removes exactly the view that instantiateItem added and returned as the page key.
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
        return goodsList.size();
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        View baseView;

        try {
            View view = inflater.inflate(2130903046, container, false);
            AdSpreadViewHolder viewHolder = new AdSpreadViewHolder(this);
            viewHolder.imageCover = ((ImageView) view
                    .findViewById(2131230812));
            viewHolder.titleText = ((TextView) view
                    .findViewById(2131230813));

            viewHolder.subtitleText = ((TextView) view
                    .findViewById(2131230815));
            viewHolder.advertNameText = ((TextView) view
                    .findViewById(2131230816));
            viewHolder.advertNameTextAlt = ((TextView) view
                    .findViewById(2131230824));
            viewHolder.salesText = ((TextView) view
                    .findViewById(2131230820));
            viewHolder.countText = ((TextView) view
                    .findViewById(2131230825));
            viewHolder.reviewCountText = ((TextView) view
                    .findViewById(2131230821));
            viewHolder.phoneText = ((TextView) view
                    .findViewById(2131231056));
            viewHolder.roundImage = ((RoundAngleImageView) view
                    .findViewById(2131230826));
            viewHolder.nameText = ((TextView) view
                    .findViewById(2131230827));
            viewHolder.dateText = ((TextView) view
                    .findViewById(2131230828));

            viewHolder.rowLayout = ((LinearLayout) view
                    .findViewById(2131230817));
            viewHolder.arrowImage = ((ImageView) view
                    .findViewById(2131230822));
            viewHolder.footerLayout = ((LinearLayout) view
                    .findViewById(2131230818));
            viewHolder.iconImage = ((ImageView) view
                    .findViewById(2131230823));
            viewHolder.topBar = ((RelativeLayout) view
                    .findViewById(2131230819));
            viewHolder.bottomBar = ((RelativeLayout) view
                    .findViewById(2131231054));

            viewHolder.extraLayout = ((LinearLayout) view
                    .findViewById(2131230831));
            viewHolder.labelText = ((TextView) view
                    .findViewById(2131230832));

            viewHolder.weiboShareIcon = ((ImageView) view
                    .findViewById(2131230837));
            viewHolder.tencentShareIcon = ((ImageView) view
                    .findViewById(2131230838));
            viewHolder.renrenShareIcon = ((ImageView) view
                    .findViewById(2131230839));
            viewHolder.qzoneShareIcon = ((ImageView) view
                    .findViewById(2131230840));
            viewHolder.weixinShareIcon = ((ImageView) view
                    .findViewById(2131230841));

            // The list item at this position drives every text and listener below.
            GoodsDetail goodsDetail = goodsList.get(position);

            ImageHelper instance = ImageHelper.getInstance();
            String imgUrl = goodsDetail.getCover();
            ImageView coverView = viewHolder.imageCover;
            instance.displayFadeImage(imgUrl, coverView, 2130837512);

            String title = goodsDetail.getTitle();
            viewHolder.titleText.setText(title);

            ImageHelper faceInstance = ImageHelper.getInstance();
            String faceUrl = goodsDetail.getUserFace();
            RoundAngleImageView faceImage = viewHolder.roundImage;
            faceInstance.displayFadeImage(faceUrl, faceImage, 2130837693);

            String userName = goodsDetail.getUserName();
            viewHolder.nameText.setText(userName);

            String terminal = goodsDetail.getcTime();
            viewHolder.dateText.setText(terminal);

            String subTitle = goodsDetail.getAdvert().getTier();
            viewHolder.subtitleText.setText(subTitle);

            // Both name views are set from the advert name, and only when it is non-empty.
            // Otherwise the layout's own text stays.
            if(goodsDetail.getAdvert().getName() != null &&
                goodsDetail.getAdvert().getName().length() != 0) {
                viewHolder.advertNameText.setText(goodsDetail.getAdvert().getName());
                viewHolder.advertNameTextAlt.setText(goodsDetail.getAdvert().getName());
            }
            String salesStr;
            if (goodsDetail.getAdvert().getDescription() != null &&
                goodsDetail.getAdvert().getDescription().length() != 0) {
                // The advert name and description are joined by one space, e.g. "A" and "B" give
                // "A B". A null name becomes "null" through String.valueOf.
                String salesValue = new StringBuilder(String.valueOf(goodsDetail.getAdvert()
                                .getName())).append(" ").append(goodsDetail.getAdvert().getDescription())
                        .toString();
                viewHolder.salesText.setText(salesValue);
                String countValue = new StringBuilder(String.valueOf(goodsDetail.getAdvert().getName())).append(" ")
                        .append(goodsDetail.getAdvert().getDescription()).toString();
                viewHolder.countText.setText(countValue);
            } else {
                // With no description, the name alone fills both fields, and it may be null.
                salesStr = goodsDetail.getAdvert().getName();
                viewHolder.salesText.setText(salesStr);
                String countStr = goodsDetail.getAdvert().getName();
                viewHolder.countText.setText(countStr);
            }

            // A null count or "0" selects the fixed string. Any other value, e.g. "3", is
            // formatted into the other string.
            if (goodsDetail.getCount() != null && !"0".equals(goodsDetail.getCount())) {
                String reviewCount = PrefsHelper.getContext().getResources()
                        .getString(2131034227, new Object[] {
                                goodsDetail.getCount()
                        });
                viewHolder.reviewCountText.setText(reviewCount);
            } else {
                String noReviews = PrefsHelper.getContext().getResources()
                        .getString(2131034226);
                viewHolder.reviewCountText.setText(noReviews);
            }

            viewHolder.phoneText.setText(goodsDetail.getMerchantTel());

            Object[] labelParam = new Object[] {goodsDetail.getMonery()};
            String labelText = PrefsHelper.getContext().getResources()
                    .getString(2131034229, labelParam);
            viewHolder.labelText.setText(labelText);

            // This is the same object as goodsDetail above; each listener keeps its own reference
            // to it.
            GoodsDetail targetGood = goodsList.get(position);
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

            // The inflated view is both what was added to the container and the key that
            // isViewFromObject matches.
            baseView = view;
        } catch (Exception ex) {
            // On any failure the container itself is returned as the key, and nothing is added for
            // this position.
            Log.e("VelleRio_sns", "instantiateItem exception:" + ex.toString());
            baseView = container;
        }

        return baseView;
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // Keys are the page views themselves, so a plain equality check is enough.
        return view.equals(object);
    }

    @Override // android.support.v4.view.PagerAdapter
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override // android.support.v4.view.PagerAdapter
    public Parcelable saveState() {
        // Returns no state, so pages are rebuilt from goodsList after recreation.
        return null;
    }

    @Override // android.support.v4.view.PagerAdapter
    public void startUpdate(View container) {
    }
}
