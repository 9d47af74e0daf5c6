/*
 * Order confirmation screen. On creation it shows the goods, quantity and unit price from the
 * shared caches, computes the discounted total and requests the order details with an empty
 * address id. SubmitOrderHandler receives the replies and fills in the store, address and shipping
 * options, and those options set expressId through ExpressClickListener. Picking or adding an
 * address comes back through onActivityResult and reloads the order for that address. The pay
 * button submits only once a shipping option is chosen, and total and discount are shared with the
 * handler and listener, which add shipping on top.
 */
package com.vellerio.sns.ui.index.goods.purchase;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.ui.BackBaseActivity;
import com.vellerio.sns.ui.cache.SpecPriceCache;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.index.goods.purchase.data.AddressListManager;
import com.vellerio.sns.ui.index.goods.purchase.data.AddressManager;
import com.vellerio.sns.ui.index.goods.purchase.data.DiscountManager;
import com.vellerio.sns.ui.index.goods.purchase.data.OrderManager;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.view.FlowLayout;

import java.util.List;

public class SubmitOrderActivity extends BackBaseActivity {

	private ImageView coverImage;
	private TextView titleText;
	private TextView countText;
	private TextView priceText;
	TextView storeNameText;
	RelativeLayout addressContainer;
	/**
	 * Holds one inflated view per shipping option; ExpressClickListener compares their tags.
	 */
	FlowLayout expressLayout;
	TextView freightText;
	TextView addressText;
	/**
	 * Id of the chosen shipping option. It is cleared on each order reload in SubmitOrderHandler
	 * and required before paying.
	 */
	String expressId;
	LoadingDialog loadingDialog;
	TextView addAddressButton;
	/**
	 * Quantity times unit price, before discount and shipping.
	 */
	double total;
	double discount;
	/**
	 * Start value for view tags; it only grows, so tags stay distinct across reloads.
	 */
	int tagCounter = 456896;

	private String goodsId;
	private String purchaseNum;
	private String couponNum;
	LinearLayout expressContainer;
	String paymentId;
	
	/**
	 * Formats the amount to two decimals in the freight string, e.g. 15.5 shows as "15.50".
	 * Callers pass the already adjusted amount.
	 */
	void showTotal(double total) {
		freightText.setText(getString(R.string.purchase_freight, String.format("%.2f", total)));
	}
	
	private void loadOrder(String addressId) {
		// The handler is set first so the confirm reply reaches this screen.
		OrderManager.getInstance().setHandler(handler);
		OrderManager.getInstance().confirmOrder(purchaseNum, goodsId, addressId);		
	}
	
	// 点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_submit_order_btn_back:
			finish();
			overridePendingTransition(0, R.anim.layout_back_out);
			break;
		case R.id.activity_submit_order_layout_address:
			// Request code 207 matches the onActivityResult branch that reads the chosen list
			// position.
			startActivityForResult(new Intent(this, AddressActivity.class), 207);
			break;
		case R.id.activity_submit_order_btn_add_address:
			// Static flag set before launch. Request code 225 leads onActivityResult to reload the
			// order with the new address.
			AddAddressActivity.addMode = true;
			startActivityForResult(new Intent(this, AddAddressActivity.class), 225);
			break;
		case R.id.activity_submit_order_btn_pay:
			if (expressId == null || expressId.length() == 0) {
				Toast.makeText(PrefsHelper.getContext(), "请选择配送方式", Toast.LENGTH_LONG).show();
			} else {
				final SpecPriceCache cache = SpecPriceCache.getInstance();
				final String specId = cache.getSpecId();
				final OrderManager orderManager = OrderManager.getInstance();
				// The address id comes from the last loaded order, so the most recent reload
				// decides where the order ships.
				final String addressId = orderManager.getOrder().getOld_address().getAddr_id();
				orderManager.setHandler(handler);
				orderManager.submitOrder(specId, purchaseNum, addressId, expressId, couponNum);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 成功返回
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 225:
				final AddressManager addressMan = AddressManager.getInstance();
				final Address address = addressMan.getNewAddress();
				// Reloading refreshes the shown address and shipping options and clears the
				// earlier shipping choice.
				loadOrder(address.getAddr_id());
				break;
			case 207:
				if(data!=null){
					// Without the extra, the first address at position 0 is used.
					int addressPosition = data.getIntExtra("address_position", 0);
					AddressListManager.getInstance();
					List<Address> addresses = AddressListManager.getAddressList();
					loadOrder(addresses.get(addressPosition).getAddr_id());
					
				}
				break;
			}
		}
	}
	/**
	 * Created with the field initializers, before onCreate runs.
	 */
	private Handler handler = new SubmitOrderHandler(
	        this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_order);
		paymentId = getIntent().getStringExtra("paymentId");
		addAddressButton = (TextView) findViewById(R.id.activity_submit_order_btn_add_address);
		coverImage = (ImageView) findViewById(R.id.activity_submit_order_image_cover);
		titleText = (TextView) findViewById(R.id.activity_submit_order_text_title);
		storeNameText = (TextView) findViewById(R.id.activity_submit_order_text_company_name);
		countText = (TextView) findViewById(R.id.activity_submit_order_text_count);
		priceText = (TextView) findViewById(R.id.activity_submit_order_text_price);
		expressContainer = (LinearLayout) findViewById(R.id.activity_submit_order_layout_express);
		expressLayout = (FlowLayout) findViewById(R.id.activity_submit_order_flowlayout_express);
		freightText = (TextView) findViewById(R.id.activity_submit_order_text_freight);
		addressText = (TextView) findViewById(R.id.activity_submit_order_text_address);
		addressContainer = (RelativeLayout) findViewById(R.id.activity_submit_order_layout_address);
		addressContainer.setOnClickListener(this);
		addAddressButton.setOnClickListener(this);
		loadingDialog = new LoadingDialog(this);
		// Handler message 1 closes it.
		loadingDialog.setCancelable(false);
		loadingDialog.setMessage(getString(R.string.loading_wait));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		final GoodsDetail goods = ModelCache.getInstance().getGoodsDetail(); 
		ImageHelper.getInstance().displayFadeImage(goods.getCover(), coverImage, R.drawable.warn_no_network);
		titleText.setText(goods.getTitle());
		purchaseNum = getIntent().getStringExtra("purchase_num");
		couponNum = getIntent().getStringExtra("coupon_num");
		countText.setText(getResources().getString(R.string.purchase_count, purchaseNum));
		// The label shows the cached unit price followed by the coupon discount value.
		priceText.setText(getResources().getString(R.string.unit_price)+SpecPriceCache.getInstance().getPrice()+" "+getResources().getString(R.string.purchase_price, DiscountManager.getInstance().getDiscountValue()));
		// Quantity times the unit price from getPrice, e.g. 3 × 2.5 = 7.5. Both values must parse
		// as numbers or NumberFormatException is thrown.
		total = Integer.valueOf(purchaseNum) * Double.valueOf(SpecPriceCache.getInstance().getPrice());
		discount = DiscountManager.getInstance().getDiscountValue();
		// The first total shown subtracts the discount, e.g. 7.5 − 2 = 5.5; shipping is added
		// later when an option is picked.
		showTotal(total - discount);
		goodsId = ModelCache.getInstance().getGoodsDetail().getGoods_id();
		// First order request, with an empty address id; SubmitOrderHandler shows the reply.
		loadOrder("");
	}

}
