/*
 * Shows the purchase screen for the goods held in ModelCache: cover and title at once, then specs,
 * stock and price loaded through DiscountManager into showGoodsDetail. Goods have zero, one or two
 * spec levels; option group views report choices through the handler to onSpecOneSelected and
 * onSpecTwoSelected, which find the matching spec, record its stock and show its price and running
 * total. The quantity panel stays hidden until a full spec is chosen, and validateQuantity depends
 * on that to refuse coupons and orders. A coupon is applied to the spec last stored in
 * SpecPriceCache, and ordering passes a login check first.
 */
package com.vellerio.sns.ui.index.goods.purchase;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.util.ImageUtils;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.UserSession;
import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.model.purchase.GoodsProperty;
import com.vellerio.sns.model.purchase.GoodsPropertyDetail;
import com.vellerio.sns.model.purchase.PurchaseGoodsDetail;
import com.vellerio.sns.ui.BackBaseActivity;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.cache.SpecPriceCache;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.ui.index.goods.purchase.data.DiscountManager;
import com.vellerio.sns.ui.index.goods.purchase.data.OptionGroup;
import com.vellerio.sns.ui.index.goods.purchase.data.OptionGroupView;

import java.util.ArrayList;
import java.util.List;

public class PurchaseGoodsDetailActivity extends BackBaseActivity {
	
	private ImageView coverImage;
	private TextView titleText;
	
	
	LinearLayout specContainer;
	EditText quantityInput;
	private TextView stockText;
	TextView priceText;
	
	TextView totalText;
	
	LinearLayout quantityPanel;
	
	LoadingDialog loadingDialog;
	
	PurchaseGoodsDetail goodsDetail;
	
	/**
	 * Passed to DiscountManager and to each option group view, so both loads and spec choices come
	 * back through it.
	 */
	Handler handler = new PurchaseGoodsDetailHandler(this);
	
	/**
	 * Index into goodsDetail's spec list of the first-level spec whose second-level options are
	 * shown.
	 */
	int selectedSpecIndex;
	
	/**
	 * Empty means no first-level spec has been chosen yet; onSpecTwoSelected ignores choices until
	 * it is set.
	 */
	String selectedSpec1 = "";
	String selectedSpec2 = ""; 
	
	/**
	 * Clears both the coupon text and the discount held by DiscountManager, so a newly loaded
	 * goods detail starts with no discount.
	 */
	final void resetCoupon() {
		couponInput.setText("");
		DiscountManager.getInstance();
		DiscountManager.resetDiscount();
	}
	
	final void showTotal(double total) {
		// Always two decimals after the currency sign, e.g. 3 × 12.5 shows "￥37.50".
		totalText.setText("￥" + String.format("%.2f", total));
	}
	
	final void showSpecInfo(String num, String price, String spec_id) {
		// Price must parse as a double, and quantityInput must be empty or hold an integer.
		Double priceUnit = Double.valueOf(price);
		SpecPriceCache.getInstance();
		// The apply-coupon branch reads this cache back through getSpecId(), so the latest shown spec
		// is what a coupon is applied against.
		SpecPriceCache.setSpec(spec_id, price);
		stockText.setText(getResources().getString(R.string.purchase_stock_num, num));
		priceText.setText(price);
		String numStr = quantityInput.getText().toString();
		// An empty quantity leaves the total; validateQuantity refuses it when the user goes on.
		if (numStr.length() != 0) {
			int quantity = Integer.valueOf(numStr).intValue();
			showTotal(quantity * priceUnit.doubleValue());
		}
	}
	
	/**
	 * specCount is the number of spec levels (0, 1 or 2) parsed from the goods detail; stock
	 * belongs to the spec last shown and bounds the quantity in validateQuantity.
	 */
	int specCount;
	int stock;
	
	/**
	 * Passed to each option group view together with the handler to tell which level a choice came
	 * from.
	 */
	public static int SPEC_ONE_TYPE = 1;
	public static int SPEC_TWO_TYPE = 2;
	
	
	/**
	 * Taken from the goods detail; when it is null or empty, the cart button shows a toast instead
	 * of ordering.
	 */
	String paymentId;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.add_cart_btn:
				if(paymentId == null || paymentId.length() == 0) {
					ImageUtils.showToast("该商户不支持手机支付");
				}else {
					submitOrder();
				}
				break;
			case R.id.back_btn:
				finish();
				overridePendingTransition(0, R.anim.slideout_right);
				break;
			case R.id.apply_btn:
				// An invalid quantity, or no full spec chosen yet, sends no coupon request.
				if(!validateQuantity()) {
					break;
				}
				String coupon = couponInput.getText().toString();
				if(coupon != null && coupon.length() != 0) {
					DiscountManager.getInstance().setHandler(handler);
					SpecPriceCache.getInstance();
					String specId = SpecPriceCache.getSpecId();
					DiscountManager.getInstance().applyDiscount(specId, coupon, quantityInput.getText().toString());
				}
				break;
		}
	}
	
	/**
	 * Also runs from onActivityResult after a successful login, so a user who had to log in
	 * returns to the same order attempt.
	 */
	private void submitOrder() {
		if(validateQuantity()) {
			boolean loggedIn = PrefsHelper.isLoggedIn();
			if(!loggedIn) {
				Intent intent = new Intent(PurchaseGoodsDetailActivity.this, LoginActivity.class);
				startActivityForResult(intent, 202);
				overridePendingTransition(R.anim.slidein_bottom, R.anim.slideout_fade);
			}else {
				String isMerchant = UserSession.getInstance().getUser().getIs_merchant();
				// A user whose is_merchant value is "1" gets a toast instead of the order screen.
				boolean isSeller = "1".equals(isMerchant);
				if(isSeller) {
					ImageUtils.showToast("抱歉，不支持示例商购买");
				}else {
					Intent intent = new Intent(PurchaseGoodsDetailActivity.this, SubmitOrderActivity.class);
					// The order screen gets the payment id, coupon text and quantity as string
					// extras.
					intent.putExtra("paymentId",  paymentId);
					intent.putExtra("coupon_num", couponInput.getText().toString());
					intent.putExtra("purchase_num", quantityInput.getText().toString());
					startActivity(intent);
				}
			}
		}
	}
	
	private boolean validateQuantity() {
		// A hidden panel means no complete spec is chosen, and that also counts as invalid.
		// Example with stock 5: empty, "0" and "6" are refused with a toast, "3" passes. The empty
		// check comes first, so an empty string is never parsed.
		if(quantityPanel.getVisibility() == View.VISIBLE) {
			if(quantityInput.getText().toString().length() <= 0 
					|| Integer.valueOf(quantityInput.getText().toString()) == 0
					|| stock < Integer.valueOf(quantityInput.getText().toString())) {
				Toast.makeText(PurchaseGoodsDetailActivity.this, R.string.buy_num_not_match, Toast.LENGTH_SHORT).show();
				return false;
			}
			return true;
		}
		return false;
	}
	
	
	EditText couponInput;
	
	final void addSpecTwoView() {
		// Uses the second spec name and the second-level options of the spec at selectedSpecIndex;
		// the spec2 id lets onSpecOneSelected find and replace this view.
		OptionGroup optionGroup = new OptionGroup();
		optionGroup.setTitle(goodsDetail.getSpec_name().get(1));
		
		List<String> options = new ArrayList<String>();
		for(int i=0; i<goodsDetail.getSpecs().get(selectedSpecIndex).getSpec_2().size(); i++) {
			options.add(goodsDetail.getSpecs().get(selectedSpecIndex).getSpec_2().get(i).getSpec_2());
		}
		optionGroup.setOptions(options);
		OptionGroupView optionGroupView = new OptionGroupView(PrefsHelper.getContext(), optionGroup, handler, SPEC_TWO_TYPE);
		optionGroupView.setId(R.id.spec2);
		specContainer.addView(optionGroupView);
	}
	
	// With two spec levels the second option group is rebuilt for the chosen first spec;
	// with one level the chosen spec's stock and price are shown.
	static void onSpecOneSelected(PurchaseGoodsDetailActivity activity, String spec1) {
		activity.selectedSpec1 = spec1;
		if(2 == activity.specCount) {
			// The quantity panel is hidden again until a second-level option is chosen, since the
			// previous spec's stock no longer applies.
			activity.quantityPanel.setVisibility(View.GONE);
			for(int i=0; i<activity.specContainer.getChildCount(); i++) {
				// The old second-level group is removed and a new one is added for the spec whose
				// first-level value matches; with children [spec1, spec2] the new view takes index
				// 1 and the loop ends.
				if(R.id.spec2 == activity.specContainer.getChildAt(i).getId()) {
					activity.specContainer.removeViewAt(i);
					for(int j=0; j<activity.goodsDetail.getSpecs().size(); j++) {
						if(spec1.equals(activity.goodsDetail.getSpecs().get(j).getSpec_1())) {
							activity.selectedSpecIndex = j;
							activity.addSpecTwoView();
						}
					}
				}
			}
		}
		if(1 == activity.specCount) {
			activity.quantityPanel.setVisibility(View.VISIBLE);
			for(int i=0; i<activity.goodsDetail.getSpecs().size(); i++) {
				GoodsProperty property = activity.goodsDetail.getSpecs().get(i);
				if(spec1.equals(property.getSpec_1())) {
					// Stock strings must parse as integers; each matching spec overwrites stock
					// and price, so the last match wins.
					activity.stock = Integer.valueOf(property.getStock());
					activity.showSpecInfo(property.getStock(), property.getPrice(), property.getSpec_id());
				}
			}
		}
	}
	
	/**
	 * Called with a freshly loaded goods detail; the coupon is reset first so a discount from
	 * earlier goods is not carried over.
	 */
	static void showGoodsDetail(PurchaseGoodsDetailActivity activity) {
		activity.resetCoupon();
		DiscountManager.getInstance();
		activity.goodsDetail = DiscountManager.getGoodsDetail();
		activity.paymentId = activity.goodsDetail.getPayment_id();
		activity.specCount = Integer.valueOf(activity.goodsDetail.getSpec_qty());
		activity.specContainer.removeAllViews();
		// With one or two levels the first group lists every spec's first value; with two, the
		// second group starts with the options of spec 0, since onCreate set selectedSpecIndex to
		// 0.
		if(activity.specCount > 0) {
			OptionGroup optionGroup = new OptionGroup();
			optionGroup.setTitle(activity.goodsDetail.getSpec_name().get(0));
			
			List<String> options = new ArrayList<String>();
			for(int i=0; i<activity.goodsDetail.getSpecs().size(); i++) {
				options.add(activity.goodsDetail.getSpecs().get(i).getSpec_1());
			}
			optionGroup.setOptions(options);
			OptionGroupView optionGroupView = new OptionGroupView(PrefsHelper.getContext(), optionGroup, activity.handler, SPEC_ONE_TYPE);
			optionGroupView.setId(R.id.spec1);
			activity.specContainer.addView(optionGroupView);
			if(activity.specCount == 2) {
				activity.addSpecTwoView();
			}
		}
		// With no spec levels, the single entry at index 0 is shown at once and the quantity panel
		// is opened.
		if(activity.specCount == 0) {
			activity.quantityPanel.setVisibility(View.VISIBLE);
			GoodsProperty property = activity.goodsDetail.getSpecs().get(0);
			activity.stock = Integer.valueOf(property.getStock());
			activity.showSpecInfo(property.getStock(), property.getPrice(), property.getSpec_id());
		}
	}
	
	/**
	 * Only second-level entries under the chosen first-level spec are matched, and the matching
	 * entry's stock, price and spec id are shown.
	 */
	static void onSpecTwoSelected(PurchaseGoodsDetailActivity activity, String spec2) {
		if(!"".equals(activity.selectedSpec1) && activity.selectedSpec1.length() != 0) {
			activity.selectedSpec2 = spec2;
			activity.quantityPanel.setVisibility(View.VISIBLE);
			for(int i=0; i<activity.goodsDetail.getSpecs().size(); i++) {
				GoodsProperty property = activity.goodsDetail.getSpecs().get(i);
				if(activity.selectedSpec1.equals(property.getSpec_1())) {
					List<GoodsPropertyDetail> details = property.getSpec_2();
					for(int j=0; j<details.size(); j++) {
						GoodsPropertyDetail detail = details.get(j);
						if(spec2.equals(detail.getSpec_2())) {
							activity.stock = Integer.valueOf(detail.getStock());
							activity.showSpecInfo(detail.getStock(), detail.getPrice(), detail.getSpec_id());
						}
					}
				}
			}
		}
	}
	
	// The total is recomputed from unit price and quantity, so the discount comes off only once.
	static void showDiscountedTotal(PurchaseGoodsDetailActivity activity) {
		// Example: price "12.5", quantity "3" and a discount of 5 give 37.5 − 5, shown as
		// "￥32.50". The price text must hold a number and the quantity must not be empty.
		double total = Double.valueOf(activity.priceText.getText().toString()) * Integer.valueOf(activity.quantityInput.getText().toString());
		DiscountManager.getInstance();
		activity.showTotal(total - DiscountManager.getDiscountValue());
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
			case 202:
				if(resultCode == RESULT_OK) {
					submitOrder();
				}
				break;
		}
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase_goods_detail);
		
		coverImage = (ImageView)findViewById(R.id.cover);
		titleText = (TextView)findViewById(R.id.title);
		specContainer = (LinearLayout)findViewById(R.id.spec_container);
		quantityInput = (EditText)findViewById(R.id.purchase_quantity);
		stockText = (TextView)findViewById(R.id.stock);
		priceText = (TextView)findViewById(R.id.price);
		totalText = (TextView)findViewById(R.id.total);
		quantityPanel = (LinearLayout)findViewById(R.id.quantity_panel);
		couponInput = (EditText)findViewById(R.id.coupon_input);
		
		// The panel stays hidden until showGoodsDetail or a spec choice opens it; until then
		// validateQuantity refuses everything.
		quantityPanel.setVisibility(View.GONE);
		selectedSpecIndex = 0;

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.loading_notice));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
		ModelCache.getInstance();
		GoodsDetail goodsDetail = ModelCache.getGoodsDetail();
		// Cover and title come from the cached goods and show at once; specs and price follow when
		// DiscountManager's load returns through the handler.
		ImageHelper.getInstance().displayFadeImage(goodsDetail.getCover(), coverImage, R.drawable.default_cover);
		titleText.setText(goodsDetail.getTitle());
		
		ModelCache.getInstance();
		String goodsId = ModelCache.getGoodsDetail().getGoods_id();
		DiscountManager.getInstance().setHandler(handler);
		DiscountManager.getInstance().loadGoodsDetail(goodsId);
		quantityInput.addTextChangedListener(new PurchaseNumWatcher(this));
	}
	
	

}
