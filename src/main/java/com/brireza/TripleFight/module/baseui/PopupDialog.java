/*
 * The size, gravity and animation setters chain, and the size and animation ones only store
 * values. showView applies them to the window attributes, sets the view and shows the dialog. Size
 * ratios are taken against the default display's pixel size.
 */
package com.brireza.TripleFight.module.baseui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.R;

public class PopupDialog extends Dialog {
	private Context context;
	private View contentView;
	private Window window;
	private int dialogWidth;
	private int dialogHeight;
	/**
	 * -1 keeps the theme's window animation.
	 */
	private int animationRes = -1;
	private PopupDialog self;
	private WindowManager.LayoutParams windowParams;

	public PopupDialog(Context context) {
		this(context, R.style.AppStyleDialog);
	}

	public PopupDialog(Context context, int dialogTheme) {
		super(context, dialogTheme);
		this.context = context;
		this.self = this;

		this.window = this.self.getWindow();
		// This attributes object is edited in showView and written back with setAttributes.
		this.windowParams = window.getAttributes();
	}

	public PopupDialog setWidthRatio(double ratio) {
		// On a screen 1080 pixels wide, a ratio of 0.85 gives 918.
		this.dialogWidth = (int) ((float) getDisplayMetrics().widthPixels * ratio);
		return this;
	}

	public PopupDialog setSizeRatio(double wRatio, double hRatio) {
		DisplayMetrics metrics = getDisplayMetrics();
		setSize((int) (metrics.widthPixels * wRatio),
				(int) (metrics.heightPixels * hRatio));
		return this;
	}

	public PopupDialog setWindowAnimations(int animationRes) {
		this.animationRes = animationRes;
		return this;
	}

	public PopupDialog setSize(int width, int height) {
		this.dialogWidth = width;
		this.dialogHeight = height;
		return this;
	}

	public View inflateView(int layoutResID) {
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(layoutResID, null);
		showView(view);
		return view;
	}

	public PopupDialog setHeightRatio(double ratio) {
		this.dialogHeight = (int) ((float) getDisplayMetrics().heightPixels * ratio);
		return this;
	}

	public void showView(View view) {
		this.contentView = view;
		this.self.setContentView(this.contentView);
		if (this.animationRes != -1)
			this.window.setWindowAnimations(this.animationRes);
		// A width of 0 keeps the theme width. A height of 0 or less becomes wrap-content, so
		// setSizeRatio(0.85, 0) gives a fixed width and a height that fits the content.
		if (this.dialogWidth != 0)
			this.windowParams.width = this.dialogWidth;
		if (this.dialogHeight > 0)
			this.windowParams.height = this.dialogHeight;
		else
			this.windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		this.window.setAttributes(this.windowParams);
		try {
			this.self.show();
		} catch (Exception e) {
		}
	}

	public DisplayMetrics getDisplayMetrics() {
		WindowManager wm = this.self.getWindow().getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public PopupDialog setGravity(int gravity) {
		this.window.setGravity(gravity);
		return this;
	}

	/**
	 * Failures in hide or dismiss are logged, not thrown.
	 */
	public void hideAndDismiss() {
		try {
			hide();
			dismiss();
		} catch (Exception e) {
			Logger.error(e);
		}

	}
}
