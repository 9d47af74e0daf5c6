/*
 * Pull-down refresh header whose visible height is set by the caller through setVisibleHeight.
 * initView adds the inflated container at height zero with bottom gravity, so the content shows
 * from its bottom edge as the height grows. setState keeps NORMAL, READY or REFRESHING in a
 * private field and acts only on changes. It rotates the arrow up when entering READY and back
 * down when going from READY to NORMAL, and it swaps the arrow for a progress bar while
 * refreshing.
 */
package com.vellerio.sns.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vellerio.sns.R;

/**
 * 下拉刷新的头部view
 */
public class XListViewHeader extends LinearLayout {

	private LinearLayout container;
	private ImageView arrowImage;      //箭头
	private ProgressBar progressBar;
	private TextView hintText;
	private int state = XListViewHeader.STATE_NORMAL;    //初始为正常
	
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	/**
	 * Both arrow rotations last 180 milliseconds.
	 */
	private final int animationDuration = 180;  //基础动画长度
	
	
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;
	
	
	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}
	
	/**
	 * 在这个构造函数中也调用了initView
	 * @param context
	 * @param attrs
	 */
	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView(context);
	}
	
	/**
	 * 初始化View
	 * @param context
	 */
	private void initView(Context context) {
		//初始化情况，高度为0
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);
		
		arrowImage = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintText = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
		
		// With a pivot of 0.5 relative to itself, the arrow turns about its own centre.
		rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		rotateUpAnimation.setDuration(animationDuration);
		// Fill-after keeps the arrow at its end angle once the animation stops; without it the
		// arrow would snap back to 0 degrees.
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		rotateDownAnimation.setDuration(animationDuration);
		rotateDownAnimation.setFillAfter(true);
	}
	
	/**
	 * 得到子view的高度
	 */
	public final int getVisibleHeight(){
		// Reports the container's laid-out height, which can trail a setVisibleHeight call until
		// the next layout pass.
		return this.container.getHeight();
	}
	
	/**
	 * 设置头部View状态
	 * @param state
	 */
	public final void setState(int state){
		//initstate is NORMAL 
		if (state == this.state) return;
		
		// Visibility is handled first: refreshing hides the arrow and shows the progress bar, and
		// any other state does the reverse.
		if (state == XListViewHeader.STATE_REFRESHING){
			//当前处于正在刷新
			this.arrowImage.clearAnimation();
			this.arrowImage.setVisibility(View.INVISIBLE);
			this.progressBar.setVisibility(View.VISIBLE);
		}else{
			//不在刷新中..
			this.arrowImage.setVisibility(View.VISIBLE);
			this.progressBar.setVisibility(View.INVISIBLE);
		}
		
		switch(state) {
		case XListViewHeader.STATE_NORMAL:
			// Only a READY-to-NORMAL change animates the arrow back down; coming from REFRESHING,
			// the arrow is just cleared back to its unrotated pose.
			if(this.state == XListViewHeader.STATE_READY)
				this.arrowImage.startAnimation(this.rotateDownAnimation);
			if (this.state == XListViewHeader.STATE_REFRESHING)
				this.arrowImage.clearAnimation();
			this.hintText.setText(R.string.xlistview_header_hint_normal);
			break;
		case XListViewHeader.STATE_READY:
			if(this.state != XListViewHeader.STATE_READY) {
				// The old animation is cleared before rotating up, so a held fill-after pose does
				// not carry over.
				this.arrowImage.clearAnimation();
				this.arrowImage.startAnimation(this.rotateUpAnimation);
				this.hintText.setText(R.string.xlistview_header_hint_ready);
			}
			break ;
		case XListViewHeader.STATE_REFRESHING:
			this.hintText.setText(R.string.xlistview_header_hint_loading);
			break;
		}
		
		// Stored last, because the branches above compare against the previous state.
		this.state = state;		
	}
	
	/**
	 * 设置头部view高度，负数按0处理
	 * @param height
	 */
	public final void setVisibleHeight(int height){
		// Negative heights are clamped, so -15 becomes 0 and fully hides the container; the value
		// goes straight into the container's layout params.
		if (height < 0)
			height = 0;
		LayoutParams lp  = (LayoutParams)this.container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

}
