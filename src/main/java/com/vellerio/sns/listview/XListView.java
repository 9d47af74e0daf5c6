/*
 * Extends ListView with pull-down refresh and pull-up load-more, driven by raw finger movement.
 * onTouchEvent tracks movement in lastY. It grows the header's visible height or the footer's
 * bottom margin by the movement divided by OFFSET_RADIO. On release it decides whether to call
 * onRefresh or onLoadMore on the listener. The shared Scroller then animates the header or footer
 * back, and scrollBack tells computeScroll which of the two to drive. pullRefreshing and
 * pullLoading block a repeat callback until stopRefresh or stopLoadMore ends it.
 */
package com.vellerio.sns.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.vellerio.sns.R;

/**
 * 下拉刷新、上拉加载更多的ListView
 */
public class XListView extends ListView {

	/**
	 * Values for scrollBack, picking what the running Scroller animation resizes in computeScroll.
	 */
	private final static int SCROLLBACK_HEADER = 0;
	private final static int SCROLLBACK_FOOTER = 1;
	private final static int SCROLL_DURATION = 400;  //回弹时长
	private final static int PULL_LOAD_MORE_DELTA = 50; //上拉超过这个距离就加载更多
	/**
	 * Finger travel is divided by this, so a 90 px drag moves the header or footer by 50 px.
	 */
	private final static float OFFSET_RADIO = 1.8f;  //拖动阻尼

	/**
	 * Raw screen Y of the previous touch event; -1 means no gesture is tracked yet, so the next
	 * event records its position first.
	 */
	private float lastY = -1;
	private Scroller scroller;
	private int scrollBack;
	private XListViewListener listViewListener;

	private XListViewHeader headerView;
	//头部内容view，测量它的高度
	View headerContentView;
	private TextView headerTimeView;
	//头部内容的高度，超过它松手就刷新
	int headerHeight;
	private boolean pullRefreshing = false;

	private XListViewFooter footerView;
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean isFooterReady = false;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());

		headerView = new XListViewHeader(context);
		headerContentView = headerView.findViewById(R.id.xlistview_header_content);
		headerTimeView = (TextView) headerView.findViewById(R.id.xlistview_header_time);
		// Added here, before any adapter, so the header is always list position 0 and
		// getFirstVisiblePosition() == 0 means it is on screen.
		addHeaderView(headerView);

		footerView = new XListViewFooter(context);

		// 测量头部高度
		getViewTreeObserver().addOnGlobalLayoutListener(new XListViewGlobalLayoutListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部view只加一次，且在最后
		if (!isFooterReady) {
			isFooterReady = true;
			// Must come before super.setAdapter so ListView wraps the new adapter together with
			// the footer.
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	/**
	 * 开启上拉加载更多
	 */
	public void enablePullLoad() {
		enablePullLoad = true;
		pullLoading = false;
		footerView.show();
		footerView.setState(XListViewFooter.STATE_NORMAL);
		footerView.setOnClickListener(new XListViewClickListener(this));
	}

	/**
	 * 停止刷新，头部复位
	 */
	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			headerView.setState(XListViewHeader.STATE_NORMAL);
			resetHeaderHeight();
		}
	}

	/**
	 * 停止加载更多，底部复位
	 */
	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footerView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	/**
	 * 设置最近更新时间
	 */
	public void setRefreshTime(String time) {
		headerTimeView.setText(time);
	}

	public void setXListViewListener(XListViewListener listener) {
		listViewListener = listener;
	}

	/**
	 * 开始加载更多
	 */
	void startLoadMore() {
		pullLoading = true;
		footerView.setState(XListViewFooter.STATE_LOADING);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	private void updateHeaderHeight(float delta) {
		// The delta is truncated to int before it is added, so a damped move under 1 px is
		// dropped.
		headerView.setVisibleHeight((int) delta + headerView.getVisibleHeight());
		// While refreshing, the REFRESHING state is kept; otherwise the state switches between
		// READY and NORMAL around headerHeight.
		if (!pullRefreshing) {
			if (headerView.getVisibleHeight() > headerHeight) {
				headerView.setState(XListViewHeader.STATE_READY);
			} else {
				headerView.setState(XListViewHeader.STATE_NORMAL);
			}
		}
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = headerView.getVisibleHeight();
		if (height == 0)
			return;
		// 正在刷新且头部没有完全显示，不动
		if (pullRefreshing && height <= headerHeight)
			return;
		int finalHeight = 0;
		// Example: refreshing with height 200 and headerHeight 120 animates from 200 by -80 to
		// 120; when not refreshing the target is 0.
		if (pullRefreshing && height > headerHeight) {
			finalHeight = headerHeight;
		}
		scrollBack = SCROLLBACK_HEADER;
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		int height = footerView.getBottomMargin() + (int) delta;
		if (enablePullLoad && !pullLoading) {
			// Example: margin 40 plus delta 20 gives 60, above 50, so the footer shows READY.
			if (height > PULL_LOAD_MORE_DELTA) {
				footerView.setState(XListViewFooter.STATE_READY);
			} else {
				footerView.setState(XListViewFooter.STATE_NORMAL);
			}
		}
		footerView.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footerView.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBack = SCROLLBACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// A drag is handled only at the list's ends: down at the top or while the header still
			// shows, up at the bottom or while the footer margin is positive; getCount includes
			// header and footer rows.
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
				// 在顶部，下拉
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (getLastVisiblePosition() == getCount() - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// 在底部，上拉
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		// Any action other than DOWN and MOVE, such as UP or CANCEL, ends the gesture: thresholds
		// are checked, then header and footer animate back.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (!pullRefreshing && headerView.getVisibleHeight() > headerHeight) {
					pullRefreshing = true;
					headerView.setState(XListViewHeader.STATE_REFRESHING);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			if (getLastVisiblePosition() == getCount() - 1) {
				if (enablePullLoad && !pullLoading
						&& footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollBack == SCROLLBACK_HEADER) {
				headerView.setVisibleHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}
}
