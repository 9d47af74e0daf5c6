/*
 * List adapter that shows one row per Order. Each row holds a header with seller, status and order
 * number, and a container that is refilled with one child view per goods item. Row views and their
 * header lookups are recycled through an OrderViewHolder kept in the view tag. Goods child views,
 * in contrast, are inflated fresh on every bind. The seller name is hidden when the UserSession
 * user's is_merchant is "1" and shown otherwise.
 */
package com.vellerio.sns.ui.more.business;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.Order;
import com.vellerio.sns.model.OrderGoods;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public final class OrderAdapter extends BaseAdapter {


	private LayoutInflater inflater;

	private List<Order> orders;

	private Activity activity;

	public OrderAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(PrefsHelper.getContext());
		orders = new ArrayList<Order>();
	}

	/**
	 * Keeps the caller's list itself rather than a copy. The list must not be null, because
	 * getCount calls size on it.
	 */
	public void setOrders(List<Order> orders) {

		this.orders = orders;
		this.notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id names a different order after setOrders changes the
		// list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Order order = orders.get(position);

		if (order == null) {
			return null;
		}

		View view = convertView;
		OrderViewHolder holder;
		// Only a new inflation looks up the header views; a recycled row reuses the holder stored
		// in its tag.
		if (view == null) {

			view = inflater.inflate(R.layout.order_item, null);
			holder = new OrderViewHolder();

			holder.sellerNameView = (TextView) view
					.findViewById(R.id.sellerName);

			holder.goodsContainer = (LinearLayout) view.findViewById(R.id.goodslist);

			holder.statusView = (TextView) view.findViewById(R.id.status);
			holder.orderSnView = (TextView) view.findViewById(R.id.sn);

			view.setTag(holder);

		} else {
			holder = (OrderViewHolder) view.getTag();
		}

		// The flag is read on every bind, so a change of session user shows on the next redraw.
		String isMerchant = UserSession.getInstance().getUser()
				.getIs_merchant();

		if ("1".equals(isMerchant)) { // 如果是商家则为1

			holder.sellerNameView.setVisibility(View.GONE);

		} else {

			holder.sellerNameView.setVisibility(View.VISIBLE);
		}

		holder.sellerNameView.setText(order.getSeller_name());

		holder.statusView.setText(order.getStatus());
		holder.orderSnView.setText(order.getOrder_sn());

		List<OrderGoods> goodsList = order.getGoods_list(); // 一个订单内可能 有多个商品

		// Cleared first because a recycled row still holds the previous order's goods views.
		// Without this, goods would pile up across binds.
		holder.goodsContainer.removeAllViews();

		// An order with no goods leaves the container empty. The goods list must not be null.
		for (OrderGoods orderGoods : goodsList) {

			View orderGoodsView = LayoutInflater.from(
					PrefsHelper.getContext()).inflate(
					R.layout.order_goods_item, null);

			ImageView orderImageView;
			TextView nameTextView;
			TextView priceTextView;
			TextView countTextView;
			TextView speciTextView;

			orderImageView = (ImageView) orderGoodsView
					.findViewById(R.id.parkImg);// 商品图片
			nameTextView = (TextView) orderGoodsView.findViewById(R.id.name);// 商品名字
			priceTextView = (TextView) orderGoodsView.findViewById(R.id.price);// 商品价格
			countTextView = (TextView) orderGoodsView.findViewById(R.id.count);// 商品数量
			speciTextView = (TextView) orderGoodsView
					.findViewById(R.id.format);// 规格

			// image
			ImageHelper.getInstance().setActivity(activity);
			ImageHelper.getInstance().displayFadeImage(
					orderGoods.getGoods_image(), orderImageView,
					R.drawable.orders_list_item_placeholder);

			nameTextView.setText(orderGoods.getGoods_name());
			priceTextView.setText(orderGoods.getPrice());
			countTextView.setText(orderGoods.getQuantity());
			speciTextView.setText(orderGoods.getSpecification());

			holder.goodsContainer.addView(orderGoodsView);

		}

		return view;

	}

}
