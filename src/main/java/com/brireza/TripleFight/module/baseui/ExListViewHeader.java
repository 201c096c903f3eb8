/*
 * Header for ExListView whose inner container height is the pull distance. setVisiableHeight
 * writes that height into the layout params, and getVisiableHeight reads back the height from the
 * last layout pass. setState switches between the arrow and the progress bar, rotates the arrow up
 * on reaching READY and back down on returning to NORMAL, and sets the matching hint.
 */
package com.brireza.TripleFight.module.baseui;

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

import com.brireza.TripleFight.R;

public class ExListViewHeader extends LinearLayout {
	private LinearLayout container;	//容器布局
	private ImageView arrowImage;	//箭头图像
	private ProgressBar progressBar;	//进度条
	private TextView statusText;		//状态文本
	private int state = STATE_NORMAL;	//状态默认为正常提示
	private Animation rotateUpAnim; // Animation Rotate Up
	private Animation rotateDownAnim; // Animation Rotate Down
	/**
	 * Duration in ms of both arrow rotations.
	 */
	private final int animDuration = 180; // Animation duration
	
	public final static int STATE_NORMAL = 0;	//正常状态
	public final static int STATE_READY = 1;	//准备好
	public final static int STATE_REFRESHING = 2;	//正在刷新
	
	public ExListViewHeader(Context context) {
		super(context);
		init(context);
	}
	
	public ExListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	
	private void init(Context context) {
		//头部容器LinearLayout
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_status_headview, null);
		// Added with 0 height, so the header is hidden until it is pulled.
		addView(container, lp);
		// Bottom gravity places the container at the bottom of the header.
		setGravity(Gravity.BOTTOM);
		
		//得到控件
		arrowImage = (ImageView)findViewById(R.id.custom_head_arrowImageView);
		statusText = (TextView)findViewById(R.id.custom_head_tipsTextView);
		progressBar = (ProgressBar)findViewById(R.id.custom_head_progressBar);
		// Both rotations turn about the arrow's center, and fillAfter keeps the final angle after
		// they end.
		rotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUpAnim.setDuration(animDuration);
		rotateUpAnim.setFillAfter(true);
		rotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDownAnim.setDuration(animDuration);
		rotateDownAnim.setFillAfter(true);
	}
	/**
	 * 获取头部容器LinearLayout的高度
	 * @return
	 */
	public int getVisiableHeight() {
		// Reads the laid-out height, so a value just set through setVisiableHeight shows here only
		// after the next layout.
		return container.getHeight();
	}
	
	/**
	 * 显示箭头图像或进度条
	 * @param newState
	 */
	public void setState(int newState) {
		// Repeating the current state does nothing, so the arrow animation is not restarted on
		// every move.
		if (newState == state) return ;
		
		if (newState == STATE_REFRESHING) {	//显示进度条
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {	//显示箭头图像
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		
		switch(newState) {
		case STATE_NORMAL:
			// Only a change from READY to NORMAL rotates the arrow back; leaving REFRESHING just
			// clears any rotation.
			if (state == STATE_READY) {
				arrowImage.startAnimation(rotateDownAnim);
			}
			if (state == STATE_REFRESHING) {
				arrowImage.clearAnimation();
			}
			statusText.setText(R.string.xlistview_header_hint_normal);
			break;
		case STATE_READY:
			if (state != STATE_READY) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUpAnim);
				statusText.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case STATE_REFRESHING:
			statusText.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
		}
		state = newState;
		
	}
	
	/**
	 * 设置头部容器LinearLayout的高度
	 * @param height
	 */
	public void setVisiableHeight(int height) {
		// Example: -15 becomes 0, so the header never gets a negative height.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

}
