/*
 * Shows the cached goods list as a swipeable pager that starts at the position passed in the
 * intent. It handles actions beyond a single page: closing, liking the current goods, loading more
 * at the last page, opening a banner's poster link, and sharing. Server work goes through
 * GoodsDetailManager or TradeDataManager, both handed this activity's handler. Actions that need a
 * login first open LoginActivity for a result and are run again in onActivityResult. The
 * goodsDetail field holds the entry from the last banner click and feeds the share methods, and
 * shareType picks the share channel.
 */
package com.vellerio.sns.ui.index.spread;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.index.business.GoodsDetailManager;
import com.vellerio.sns.ui.index.business.TradeDataManager;
import com.vellerio.sns.ui.share.QQAuthHolder;
import com.vellerio.sns.ui.share.ShareHelper;
import com.vellerio.sns.ui.share.SocialShareHelper;
import com.vellerio.sns.ui.share.TencentOAuthHolder;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.tencent.weibo.oauthv2.OAuthV2;

public class AdSpreadPagerActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private com.tencent.tauth.d tencent;
    private AdSpreadPageAdapter pageAdapter;
    /**
     * Index into ModelCache's goods list: taken from the intent, then updated by onPageSelected,
     * and read by onStart and collectCurrentGoods.
     */
    private int currentPosition;
    /**
     * Starts true; when false, reaching the last page shows already_last instead of loading more.
     */
    boolean canRefresh;
    GoodsDetail goodsDetail;
    int shareType;
    LoadingDialog loadingDialog;
    LoadingDialog loginDialog;
    ViewPager viewPager;
    /**
     * Handed to the adapter, the managers and the share helpers so their results come back to this
     * activity through AdSpreadPagerHandler.
     */
    Handler handler = new AdSpreadPagerHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_spread_fragment_pager);

        // create and set adapter
        pageAdapter = new AdSpreadPageAdapter(AdSpreadPagerActivity.this,
                handler);

        // With no cached goods the pager is never attached and viewPager stays null, which onStart
        // checks.
        if (ModelCache.getInstance().getGoodsDetails() != null
                && ModelCache.getInstance().getGoodsDetails().size() != 0) {
            pageAdapter.setGoodsList(ModelCache.getInstance().getGoodsDetails());

            viewPager = ((ViewPager) findViewById(R.id.ad_spread_pager));
            viewPager.setAdapter(pageAdapter);
            viewPager.setOnPageChangeListener(AdSpreadPagerActivity.this);
        }

        loginDialog = new LoadingDialog(this);
        loginDialog.setMessage(getString(R.string.loading_wait));
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.loading_data));
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        Intent intent = this.getIntent();
        currentPosition = intent.getIntExtra("position", 0);

        tencent = QQAuthHolder.getInstance().getTencentAuth();
        // An empty placeholder until handleBannerClick stores a real entry, so the share methods
        // always read fields from a non-null object.
        goodsDetail = new GoodsDetail();
        canRefresh = true;

        SharedPreferences preferences = getSharedPreferences("MY_BOJIN", Context.MODE_PRIVATE);
        // The spread flag defaults to true, so the guide opens on the first launch only; the flag
        // is written false before the guide opens.
        if (preferences.getBoolean("spread", true)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("spread", false);
            editor.commit();

            PrefsHelper.openActivity(AdSpreadPagerActivity.this
                    , SpreadGuideActivity.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // the pager is only set up when there are goods to show
        if (viewPager != null) {
            // Runs on every start, so returning to this activity reopens the page last stored in
            // currentPosition.
            viewPager.setCurrentItem(currentPosition);
        }
    }

    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        switch (request) {
        case 134:
            // On result 2, stores the returned OAuthV2 in TencentOAuthHolder and then shares the
            // current goods to Tencent.
            if (result == 2) {
                TencentOAuthHolder.getInstance().setOAuth((OAuthV2) intent.getExtras().getSerializable("oauth"));
                shareCurrentGoods();
            }
            break;
        case 184:
            // Requests 184 and 192 come from the login screens opened below. On RESULT_OK the
            // action that needed login is run again.
            if (result == RESULT_OK) {
                handleBannerClick(goodsDetail);
            }
            break;
        case 192:
            if (result == RESULT_OK) {
                collectCurrentGoods();
            }
            break;
        default:
            break;
        }

        // Runs after the switch for every request code, including those handled above.
        tencent.a(request, result, intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.back:
            finish();
            overridePendingTransition(0, R.anim.roll_down);
            break;
        case R.id.trade_fav:
            collectCurrentGoods();
            break;
        default:
            break;
        }
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res;
        // Back leaves with the same exit transition as the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.roll_down);
            res = true;
        } else
            res = super.onKeyDown(keyCode, event);
        return res;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPx) {
    }

    @Override
    public void onPageSelected(int pos) {
        currentPosition = pos;

        // maxSize is the last index: 10 cached goods give 9, so only selecting the final page
        // triggers a load or the already_last toast.
        int maxSize = ModelCache.getInstance().getGoodsDetails().size() - 1;
        if (pos == maxSize)
            if (canRefresh) {
                // The request is keyed by the commodity id, the backup commodity's id (empty when
                // missing) and GoodsDetailManager's last id.
                String typeId = ModelCache.getInstance().getCommodity().getId();
                String stid = ModelCache.getInstance().getCommodityBackup().getId();
                String endId = GoodsDetailManager.getInstance().getLastId();

                if (stid == null || stid.length() == 0) {
                    stid = "";
                }

                // The handler is set before the load so that its result reaches this activity.
                GoodsDetailManager.getInstance().setHandler(handler);
                GoodsDetailManager.getInstance().loadGoodsPage(typeId, stid, endId, "");
            } else {
                Toast.makeText(this, getResources().getString(R.string.already_last), Toast.LENGTH_SHORT).show();
            }
    }

    /**
     * Stores the entry first so that, after a login round trip through request 184,
     * onActivityResult can replay the click with it, and later shares also read it. When logged
     * in, it asks TradeDataManager for the poster URL of this banner id and target link.
     */
    final void handleBannerClick(GoodsDetail bannerDetail) {
        goodsDetail = bannerDetail;

        if (!PrefsHelper.isLoggedIn()) {
            Intent intent = new Intent(PrefsHelper.getContext(), LoginActivity.class);
            AdSpreadPagerActivity.this.startActivityForResult(intent,
                    184);
        } else {
            TradeDataManager.getInstance().setHandler(handler);

            String bannerId = bannerDetail.getBannerid();
            String url = bannerDetail.getToUrl();
            TradeDataManager.getInstance().loadPosterUrl(bannerId,
                    url);
        }
    }

    /**
     * Hands ModelCache's current list to the adapter again, which calls notifyDataSetChanged.
     */
    protected final void refreshAdapter() {
        pageAdapter.setGoodsList(ModelCache.getInstance().getGoodsDetails());
    }

    private void collectCurrentGoods() {
        if (!PrefsHelper.isLoggedIn()) {
            Intent intent = new Intent(PrefsHelper.getContext(), LoginActivity.class);
            AdSpreadPagerActivity.this.startActivityForResult(intent,
                    192);
        } else {
            TradeDataManager.getInstance().setHandler(handler);

            // Likes the goods on the page shown now, not goodsDetail; currentPosition must lie
            // within the cached list.
            String typeId = ModelCache.getInstance().getGoodsDetails().get(currentPosition)
                    .getId();
            TradeDataManager.getInstance().likeGoods(typeId);
        }
    }

    /**
     * Reached both from the Tencent OAuth result and from shareType 1. Title, content and cover
     * come from goodsDetail; the last argument is whatever TradeDataManager.getPosterUrl holds at
     * that moment.
     */
    final void shareCurrentGoods() {
        ShareHelper.getInstance().init(this, handler);

        String goodName = goodsDetail.getTitle();
        String description = goodsDetail.getContent();
        String goodUrl = goodsDetail.getCover();
        String keyword = TradeDataManager.getInstance().getPosterUrl();
        ShareHelper.getInstance().shareToTencent(goodName,
                description, goodUrl, keyword);
    }

    // Shares the current goods through the channel chosen by shareType.
    static void shareByType(AdSpreadPagerActivity activity) {
        // Cases 0, 2 and 3 differ only in the ShareHelper method they call. Case 1 reuses
        // shareCurrentGoods, case 4 uses SocialShareHelper, whose init takes no handler, and any
        // other value does nothing.
        switch (activity.shareType) {
        case 0: {
            ShareHelper.getInstance().init(activity, activity.handler);
            ShareHelper helper = ShareHelper.getInstance();
            String title = activity.goodsDetail.getTitle();
            String content = activity.goodsDetail.getContent();
            String cover = activity.goodsDetail.getCover();
            String keyword = TradeDataManager.getInstance().getPosterUrl();
            helper.shareToWeibo(title, content, cover, keyword);
            break;
        }
        case 1:
            activity.shareCurrentGoods();
            break;
        case 2: {
            ShareHelper.getInstance().init(activity, activity.handler);
            ShareHelper helper = ShareHelper.getInstance();
            String title = activity.goodsDetail.getTitle();
            String content = activity.goodsDetail.getContent();
            String cover = activity.goodsDetail.getCover();
            String keyword = TradeDataManager.getInstance().getPosterUrl();
            helper.shareToRenren(title, content, cover, keyword);
            break;
        }
        case 3: {
            ShareHelper.getInstance().init(activity, activity.handler);
            ShareHelper helper = ShareHelper.getInstance();
            String title = activity.goodsDetail.getTitle();
            String content = activity.goodsDetail.getContent();
            String cover = activity.goodsDetail.getCover();
            String keyword = TradeDataManager.getInstance().getPosterUrl();
            helper.shareToQzone(title, content, cover, keyword);
            break;
        }
        case 4: {
            SocialShareHelper.getInstance().init(activity);
            SocialShareHelper socialHelper = SocialShareHelper.getInstance();
            String title = activity.goodsDetail.getTitle();
            String content = activity.goodsDetail.getContent();
            String cover = activity.goodsDetail.getCover();
            String keyword = TradeDataManager.getInstance().getPosterUrl();
            socialHelper.share(title, content, cover, keyword);
            break;
        }
        default:
            break;
        }
    }
}
