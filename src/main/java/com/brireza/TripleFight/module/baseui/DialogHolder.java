/*
 * Builds a popup dialog that is 85% of the screen wide, animates in from the bottom and shows an
 * inflated layout. setLayoutResId must run before showContent, because showContent hands
 * contentView to the dialog. The dialog sits in a static field, so each new holder replaces it and
 * dismissDialog closes the one built most recently.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.R;

public class DialogHolder {
	/**
	 * Shared by all instances; every constructor call overwrites it, so older holders then reach
	 * the newest dialog.
	 */
	private static PopupDialog dialog;
	private boolean hidden = false;
	public Context context;
	public View contentView;
	public int layoutResId;

	public DialogHolder(Context context) {
		this.context = context;
		dialog = new PopupDialog(context, R.style.AppStyleDialog);
		// A height ratio of 0 makes PopupDialog use a wrap-content height.
		dialog.setSizeRatio(0.85, 0);
		dialog.setWindowAnimations(R.style.AppStyleDialogAnimationBottom);
	}

	public static void dismissDialog() {
		try {
			if (dialog != null) {
				dialog.hideAndDismiss();
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public View findView(int id) {
		return contentView.findViewById(id);
	}

	public PopupDialog getDialog() {
		return dialog;
	}

	public Context getContext() {
		return context;
	}

	public void setLayoutResId(int id) {
		this.layoutResId = id;
		this.contentView = inflateView(id);
	}

	public View getContentView() {
		return contentView;
	}

	public View inflateView(int id) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return inflater.inflate(id, null);
	}

	public void showContent() {
		this.hidden = true;
		getDialog().showView(getContentView());
	}
}
