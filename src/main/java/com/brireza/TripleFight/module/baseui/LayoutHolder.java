/*
 * Inflates a layout into a content view with no parent. A global layout listener, registered at
 * inflation, lets a SizeCallback learn the view's measured size once. inflateLayout must run
 * before findView or registerLayoutListener, since both read contentView.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

public class LayoutHolder {
	public Context context;
	public View contentView;
	public int layoutResId;
	/**
	 * Set from within this package; GlobalLayoutCallback calls it once and then resets it to null.
	 */
	SizeCallback sizeCallback;
	/**
	 * Created once per holder, so GlobalLayoutCallback can remove the same instance that
	 * registerLayoutListener added.
	 */
	ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new GlobalLayoutCallback(
			this);

	public LayoutHolder(Context context) {
		super();
		this.context = context;
	}

	public Context getContext() {
		return this.context;
	}

	public View findView(int id) {
		return contentView.findViewById(id);
	}

	public void registerLayoutListener() {
		getContentView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
	}

	public void inflateLayout(int id) {
		this.layoutResId = id;
		contentView = inflateView(id);
		registerLayoutListener();
	}

	public View getContentView() {
		return contentView;
	}

	public View inflateView(int id) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, layout_ attributes on the layout's root element are ignored.
		return inflater.inflate(id, null);
	}

	public void setContentVisibility(int visibility) {
		if (contentView != null)
			contentView.setVisibility(visibility);
	}
}
