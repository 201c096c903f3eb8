/*
 * Tip bar whose inner layout slides into place the first time it is shown, and which posts the
 * runnable held in hideRunnable three seconds after each show. show() looks up the container and
 * inner layout, makes the container visible, restarts the timer and binds the click listener.
 * setWarning and setOK restyle the same inner views with a fixed color, icon and text. The child
 * views are found by id, so the layout holding them must already be inside this view.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.third.easing.Glider;
import com.brireza.TripleFight.third.easing.Skill;

public class CustomStatusTipView extends RelativeLayout {
	private ImageView tipIcon;
	private TextView tipText;
	View tipContainer;
	LinearLayout tipLayout;
	/**
	 * Created with no looper argument, so it posts to the looper of the thread that built the
	 * view.
	 */
	Handler handler = new Handler();
	Runnable hideRunnable;
	/**
	 * Only the first showTip call runs the slide-in animation; later calls just restart the timer.
	 */
	boolean firstShow = true;
	public CustomStatusTipView(Context context) {
		super(context);
		hideRunnable = new ShowTipRunnable(this);
	}

	public CustomStatusTipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		hideRunnable = new ShowTipRunnable(this);
	}

	public CustomStatusTipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		hideRunnable = new ShowTipRunnable(this);
	}
	
	private void showTip(){
			// Removing the pending runnable first makes repeated show calls restart the
			// three-second delay instead of stacking posts.
			handler.removeCallbacks(hideRunnable);
			if(firstShow){
				firstShow = false;
				// Starts the layout shifted down by the title_html_pager_h dimension, then
				// animates translationY back to 0 over 1000 ms with exponential ease-out timing
				// from Glider.
				com.nineoldandroids.view.ViewHelper.setTranslationY(tipLayout, getResources().getDimensionPixelOffset(R.dimen.title_html_pager_h));
				com.nineoldandroids.animation.AnimatorSet asbf = new com.nineoldandroids.animation.AnimatorSet();
				asbf.playTogether(new com.nineoldandroids.animation.Animator[] { Glider.glide(Skill.ExpoEaseOut, 1000.0f, 
						com.nineoldandroids.animation.ObjectAnimator.ofFloat(tipLayout, "translationY",
								new float[] { com.nineoldandroids.view.ViewHelper.getTranslationY(tipLayout), 0f })) });
				asbf.setDuration(1000);
				asbf.start();
			}
			handler.postDelayed(hideRunnable, 3000);
	}
	
	/**
	 * Each show call replaces the previous listener with a new TipClickListener.
	 */
	private void bindClick(){
		tipLayout.setOnClickListener(new TipClickListener(this));
	}
	
	/**
	 * tipLayout is assigned here and read by showTip, so this lookup must come before showTip.
	 */
	public void show(){
		tipContainer = findViewById(R.id.custom_status_tip_rlay);
		tipLayout = (LinearLayout)findViewById(R.id.custom_status_tip_llay);
		tipContainer.setVisibility(VISIBLE);
		showTip();
		bindClick();
	}
	
	public void setText(String text){
		((TextView)findViewById(R.id.custom_status_tip_textview)).setText(text);
	}
	
	public void setImageResource(int backImageResource){
		((ImageView)findViewById(R.id.custom_status_tip_imageview)).setImageResource(backImageResource);
	}
	
	/**
	 * Applies the background to the inner tip layout rather than to this view, and refreshes the
	 * tipLayout field on the way.
	 */
	@Override
	public void setBackgroundResource(int resid){
		tipLayout = (LinearLayout)findViewById(R.id.custom_status_tip_llay);
		tipLayout.setBackgroundResource(resid);
	}

	/**
	 * Only restyles the tip; call show to display it.
	 */
	public void setWarning(String text){
		tipLayout = (LinearLayout)findViewById(R.id.custom_status_tip_llay);
		tipIcon = (ImageView)findViewById(R.id.custom_status_tip_imageview);
		tipText = (TextView)findViewById(R.id.custom_status_tip_textview);
		tipLayout.setBackgroundResource(R.color.bg_warning);
		tipIcon.setImageResource(R.drawable.ic_message_warning);
		tipText.setText(text);
	}
	
	public void setOK(String text){
		tipLayout = (LinearLayout)findViewById(R.id.custom_status_tip_llay);
		tipIcon = (ImageView)findViewById(R.id.custom_status_tip_imageview);
		tipText = (TextView)findViewById(R.id.custom_status_tip_textview);
		tipLayout.setBackgroundResource(R.color.bg_ok);		
		tipIcon.setImageResource(R.drawable.ic_message_ok);
		tipText.setText(text);;
	}

}
