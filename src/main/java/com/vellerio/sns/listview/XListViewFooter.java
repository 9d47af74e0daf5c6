/*
 * Footer view shown under a list that loads more rows when pulled up. initView inflates the footer
 * layout once, at construction, and caches its content container, progress bar and hint text.
 * setState switches between showing the hint and showing the progress bar. show, hide and the
 * bottom-margin accessors only change the content container's layout params, so a caller can
 * collapse the footer or animate its margin.
 */
package com.vellerio.sns.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellerio.sns.R;

/**
 * 上提加载更多的底部view
 */
public class XListViewFooter extends LinearLayout {
	
	/**
	 * State codes passed to setState; any value other than READY or LOADING is handled like
	 * NORMAL.
	 */
	public final static int STATE_NORMAL = 0; //正常的状态
	public final static int STATE_READY = 1;  //准备就绪
	public final static int STATE_LOADING = 2; //正在加载

	
	private Context context;
	private View progressBar;
	private TextView hintText;
	private View contentView;

	public XListViewFooter(Context context) {
		super(context);
		
		initView(context);
	}
	
	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
		
		addView(moreView);
		// Params are set after addView and replace the default ones this LinearLayout gave the
		// child, so the footer fills the width and wraps its height.
		moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintText = (TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
	/**
	 * 设置上拉加载更多的状态
	 */
	public final void setState(int state) {
		// Everything is hidden first, so exactly one of the hint or the progress bar ends up
		// visible.
		hintText.setVisibility(INVISIBLE);
		progressBar.setVisibility(INVISIBLE);
		hintText.setVisibility(INVISIBLE);
		
		if (state == STATE_READY) {
			hintText.setVisibility(VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			progressBar.setVisibility(VISIBLE);
		} else {
			hintText.setVisibility(VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_normal);
		}
	}
	
	/**
	 * 设置内容view的底部margin，负数时不变
	 */
	public final void setBottomMargin(int height) {
		if (height < 0) return ;
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}
	
	/**
	 * 得到内容view的底部margin
	 */
	public final int getBottomMargin() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		return lp.bottomMargin;
	}
	
	/**
	 * 显示view
	 */
	public final void show() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	/**
	 * 隐藏view
	 */
	public final void hide() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		// A height of zero collapses the content area while the footer itself stays attached; show
		// restores wrap-content.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}
	
}
