/*
 * Shows one order and lets the user pay for it or cancel it. onCreate picks a source: if the
 * intent's orderId matches the order held by OrderManager, it loads that order's confirmation;
 * otherwise it takes the order at the intent's position in OrderBusiness's list, shows its summary
 * at once and loads the full detail. Replies go to OrderDetailHandler, and the package-level
 * static methods fill the views from what OrderDataManager holds or start payment. The payment
 * result comes back through onActivityResult.
 */
package com.vellerio.sns.ui.more.index;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.Order;
import com.vellerio.sns.model.OrderDetail;
import com.vellerio.sns.model.OrderGoods;
import com.vellerio.sns.model.purchase.OrderConfirm;
import com.vellerio.sns.ui.BackBaseActivity;
import com.vellerio.sns.ui.index.goods.purchase.data.OrderManager;
import com.vellerio.sns.ui.more.business.OrderBusiness;
import com.vellerio.sns.ui.more.index.support.OrderDataManager;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.ImageUtils;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;

import java.util.List;

/**
 * 订单详细界面
 */
public class OrderDetialActivity extends BackBaseActivity {

	TextView statusText, orderSnText, sellerText, storeTelText, storeAddressText;
	TextView shipFeeText, discountText, orderAmountText, extmAddressText, extmText, extmInfoText;
	LinearLayout goodsContainer;
	LinearLayout payLayout;
	/**
	 * Payment id parsed in setPaymentMethod and sent with payOrder. It stays 0 if it was never set
	 * or could not be parsed.
	 */
	private int payMethod;
	/**
	 * These three are compared case-insensitively with the pay_result extra in onActivityResult.
	 */
	private final String successStatus = "success";
	private final String failStatus = "fail";
	private final String cancelStatus = "cancel";
	LoadingDialog progressDialog;
	/**
	 * Comes from the intent, or from the listed order when the intent names a different order.
	 */
	private String orderId;
	private Handler handler = new OrderDetailHandler(this);

	/**
	 * Inflates one goods row with a null parent, using the context from PrefsHelper, and fills it
	 * from the goods fields. The caller must add it to goodsContainer.
	 */
	private View createGoodsView(OrderGoods goods) {
		View goodsView = LayoutInflater.from(PrefsHelper.getContext()).inflate(R.layout.lv_order_detail_item, null);
		ImageView goodsImage = (ImageView) goodsView.findViewById(R.id.iv_goods_picture);
		TextView goodsName = (TextView) goodsView.findViewById(R.id.tv_order_goods_name);
		TextView goodsPrice = (TextView) goodsView.findViewById(R.id.tv_order_goods_price);
		TextView goodsQuantity = (TextView) goodsView.findViewById(R.id.tv_order_goods_num);
		TextView goodsSpecification = (TextView) goodsView.findViewById(R.id.tv_order_goods_speci);
		ImageHelper.getInstance().setActivity(this);
		ImageHelper.getInstance().displayFadeImage(goods.getGoods_image(), goodsImage, R.drawable.default_image);
		goodsName.setText(goods.getGoods_name());
		goodsPrice.setText(goods.getPrice());
		goodsQuantity.setText(goods.getQuantity());
		goodsSpecification.setText(goods.getSpecification());
		return goodsView;
	}

	/**
	 * Fills status, order number and seller from a listed order and rebuilds the goods rows. The
	 * pay bar is only made visible for the pending-payment status and is never hidden here.
	 */
	private void showOrder(Order order) {
		if ("待付款".equals(order.getStatus())) {
			payLayout.setVisibility(View.VISIBLE);
		}
		statusText.setText(order.getStatus());
		orderSnText.setText(order.getOrder_sn());
		sellerText.setText(order.getSeller_name());
		List<OrderGoods> goodsList = order.getGoods_list();
		// Clearing first keeps rows from piling up when an order is shown again.
		goodsContainer.removeAllViews();
		for (OrderGoods goods : goodsList) {
			View goodsView = createGoodsView(goods);
			goodsContainer.addView(goodsView);
		}
	}

	/**
	 * The prompt appears only when tradeNo is non-empty and the call returns -1. Because of the &&
	 * order, a null or empty tradeNo skips the call entirely, and any other return does nothing
	 * here.
	 */
	static void startPay(OrderDetialActivity activity, String tradeNo) {
		// 返回 -1 时提示安装银联控件
		if (tradeNo != null && tradeNo.length() != 0 && com.b.a.a(activity, tradeNo, "00") == -1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("提示");
			builder.setMessage("是否安装银联控件？");
			builder.setPositiveButton("确定", new ConfirmClickListener(activity));
			builder.setNegativeButton("取消", new DismissClickListener(activity));
			builder.create().show();
		}
	}
	
	/**
	 * A null or empty id hides the pay bar, shows a toast and leaves payMethod unchanged.
	 * Otherwise the string is parsed: "2" gives 2, while a non-numeric id leaves payMethod at its
	 * previous value.
	 */
	private void setPaymentMethod(String payMethod){
		if(payMethod==null||payMethod.length()==0){
			payLayout.setVisibility(View.GONE);
			ImageUtils.showToast("该订单不支持手机支付");
			return ;
		}
		try {
			this.payMethod =  Integer.valueOf(payMethod);
		} catch (Exception e) {
		}
	}

	/**
	 * Fills the store, fee, amount and receiver fields from OrderDataManager's stored detail and
	 * applies its payment id. The status, number and goods already drawn by showOrder are left as
	 * they are.
	 */
	static void showOrderDetail(OrderDetialActivity activity) {
		OrderDetail detail = OrderDataManager.getInstance().getOrderDetail();
		activity.setPaymentMethod(detail.getPayment_id());
		activity.storeTelText.setText(detail.getStore_tel());
		activity.storeAddressText.setText(detail.getStore_address());
		activity.shipFeeText.setText(detail.getShip_fee());
		activity.discountText.setText(detail.getDiscount());
		activity.orderAmountText.setText(detail.getOrder_amount());
		activity.extmAddressText.setText(detail.getExtm_address());
		activity.extmText.setText(detail.getExtm());
		// The tracking line is written only when extm_info exists, as time and content joined by
		// two spaces.
		if (detail.getExtm_info() != null) {
			activity.extmInfoText.setText(detail.getExtm_info().getTime() + "  " + detail.getExtm_info().getContext());
		}
	}

	/**
	 * Fills every field from the stored confirmation. A confirmation carries one product, so a
	 * single goods row is built from its fields and replaces any rows already shown.
	 */
	static void showOrderConfirm(OrderDetialActivity activity) {
		OrderConfirm confirm = OrderDataManager.getInstance().getOrderConfirm();
		if ("待付款".equals(confirm.getOrder_status())) {
			activity.payLayout.setVisibility(View.VISIBLE);
		}
		activity.statusText.setText(confirm.getOrder_status());
		activity.orderSnText.setText(confirm.getOrder_sn());
		activity.sellerText.setText(confirm.getStore_name());
		OrderGoods goods = new OrderGoods();
		goods.setGoods_image(confirm.getImage());
		goods.setGoods_name(confirm.getGoods_name());
		goods.setPrice(confirm.getPrice());
		goods.setQuantity(confirm.getQuantity());
		goods.setSpecification(confirm.getSpecification());
		activity.goodsContainer.removeAllViews();
		View goodsView = activity.createGoodsView(goods);
		activity.goodsContainer.addView(goodsView);
		activity.storeTelText.setText(confirm.getStore_tel());
		activity.storeAddressText.setText(confirm.getStore_address());
		activity.shipFeeText.setText(confirm.getShip_fee());
		activity.discountText.setText(confirm.getDiscount());
		activity.orderAmountText.setText(confirm.getOrder_amount());
		activity.extmAddressText.setText(confirm.getExtm_address());
		activity.extmText.setText(confirm.getExtm());
		if (confirm.getExtm_info() != null) {
			activity.extmInfoText.setText(confirm.getExtm_info().getTime() + "  " + confirm.getExtm_info().getContext());
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent payResult) {
		// 处理银联手机支付控件返回的支付结果
		if (requestCode == 10 && payResult != null) {
			// Missing extras or a missing pay_result throw inside this block and are only logged,
			// with no toast.
			try {
				String result = payResult.getExtras().getString("pay_result");
				String msg=null;
				// 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
				if (result.equalsIgnoreCase(successStatus)) {
					// 支付成功，等待商家发货
					statusText.setText("待发货");
					// Hiding the pay bar after success stops the pay button from being pressed
					// again on this screen.
					payLayout.setVisibility(View.GONE);
					msg="支付成功，等待商家发货";
				} else if (result.equalsIgnoreCase(failStatus)) {
					msg="支付失败";
				} else if (result.equalsIgnoreCase(cancelStatus)) {
					// 用户中断了支付操作
					msg="支付已取消";
				}
				ImageUtils.showToast(msg);
			} catch (Exception e) {
				Log.e("VelleRio_sns", e.toString());
			}
		}
		super.onActivityResult(requestCode,resultCode,payResult);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			overridePendingTransition(0, R.anim.choose_none);
			break;
		case R.id.btn_pay_now:
			// Handlers are set on the shared managers right before each request so replies come to
			// this screen.
			OrderDataManager.getInstance().setUiHandler(handler);
			// payMethod is whatever setPaymentMethod last parsed, or 0 if nothing was parsed.
			OrderDataManager.getInstance().payOrder(orderId,payMethod);
			break;
		case R.id.btn_reload_order:
			OrderManager.getInstance().setHandler(handler);
			// btn_reload_order sends a cancel request for this order through OrderManager.
			OrderManager.getInstance().cancelOrder(orderId);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		goodsContainer = (LinearLayout) findViewById(R.id.order_content);
		statusText = (TextView) findViewById(R.id.order_status);
		orderSnText = (TextView) findViewById(R.id.tv_order_sn);
		sellerText = (TextView) findViewById(R.id.order_seller);
		storeTelText = (TextView) findViewById(R.id.shop_phone);
		storeAddressText = (TextView) findViewById(R.id.shop_addr);
		shipFeeText = (TextView) findViewById(R.id.order_delivery_price);
		discountText = (TextView) findViewById(R.id.order_discount);
		orderAmountText = (TextView) findViewById(R.id.order_payamount);
		extmAddressText = (TextView) findViewById(R.id.receiver_address);
		extmText = (TextView) findViewById(R.id.receiver_name);
		extmInfoText = (TextView) findViewById(R.id.receiver_phone);
		payLayout = (LinearLayout) findViewById(R.id.pay_rl);
		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(getString(R.string.please_wait));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Not cancelable, so the back key cannot dismiss it while a request runs.
		progressDialog.setCancelable(false);

		orderId = getIntent().getStringExtra("orderId");
		// An order that OrderManager is holding is loaded as a confirmation, with its payment id
		// taken from the intent. Any other order must already be in OrderBusiness's list.
		if (orderId != null && orderId.equals(OrderManager.getInstance().getOrderId())) {
			setPaymentMethod(getIntent().getStringExtra("paymentId"));
			OrderDataManager.getInstance().setUiHandler(handler);
			OrderDataManager.getInstance().loadOrderConfirm(orderId);
		} else {
			// position defaults to 0, so without the extra the first listed order is shown.
			int position = getIntent().getIntExtra("position", 0);
			Order order = OrderBusiness.getInstance().getOrders().get(position);
			orderId = order.getOrder_id();
			// The list entry is drawn at once while the full detail loads in the background.
			showOrder(order);
			OrderDataManager.getInstance().setUiHandler(handler);
			OrderDataManager.getInstance().loadOrderDetail(order.getOrder_id());
		}
	}
}
