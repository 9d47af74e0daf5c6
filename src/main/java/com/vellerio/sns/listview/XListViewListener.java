package com.vellerio.sns.listview;

/**
 * 刷新的接口
 */
public interface XListViewListener {
	//下拉刷新
	public void onRefresh();
	//加载更多
	public void onLoadMore();
}
