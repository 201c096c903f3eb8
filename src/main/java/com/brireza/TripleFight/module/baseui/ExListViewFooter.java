/*
 * Footer for ExListView: inflates a layout whose content view's bottom margin serves as the
 * pull-up distance. Its hint text and progress bar reflect the load state. hide and show collapse
 * or restore the content height.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;

public class ExListViewFooter extends LinearLayout {
	
	public final static int STATE_NORMAL = 0; //正常状态
	public final static int STATE_READY = 1; //准备被加载
	public final static int STATE_LOADING = 2; //加载中
	private Context context;
	private View footerContent;
	private View progressView;
	private TextView hintText;
	
	public ExListViewFooter(Context context) {
		super(context);
		init(context);
	}
	
	public ExListViewFooter(Context context, AttributeSet attrset) {
		super(context, attrset);
		init(context);
	}

	
	private void init(Context context) {
		this.context = context;
		// Inflated with no root, which drops the root's XML layout params, so match-parent width
		// and wrap-content height are set by hand after adding.
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.custom_status_footview, null);
		addView(moreView);
		moreView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		footerContent = moreView.findViewById(R.id.xlistview_footer_content);
		progressView = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintText = (TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
	 
	public void hide(){
		// The cast assumes the content view sits in a LinearLayout, since these LayoutParams are
		// LinearLayout's.
		LayoutParams layoutParams = (LayoutParams) footerContent.getLayoutParams();
		layoutParams.height = 0;
		footerContent.setLayoutParams(layoutParams);
	}
	
	public void show(){
		LayoutParams layoutParams = (LayoutParams) footerContent.getLayoutParams();
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		footerContent.setLayoutParams(layoutParams);
	}

	public int getBottomMargin() {
		LayoutParams layoutParams = (LayoutParams) footerContent.getLayoutParams();
		return layoutParams.bottomMargin;
	}

	public void setBottomMargin(int margin) {
		// Negative margins are ignored and the previous margin stays, so the pull distance never
		// drops below 0.
		if(margin < 0){
			return;
		}
		LayoutParams layoutParams = (LayoutParams) footerContent.getLayoutParams();
		layoutParams.bottomMargin = margin;
		footerContent.setLayoutParams(layoutParams);
	}
	public void setState(int state) {
		// Both views are hidden first, then each branch shows what its state needs. Any state
		// other than READY or LOADING falls to the normal hint.
		hintText.setVisibility(INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);
		hintText.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			hintText.setVisibility(View.VISIBLE);//不显示进度条 显示文本
			hintText.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			progressView.setVisibility(View.VISIBLE);//显示进度条
			hintText.setText("加载中.....");
		} else {
			hintText.setVisibility(View.VISIBLE);//显示文本
			hintText.setText(R.string.xlistview_footer_hint_normal);
		}
	}

}
