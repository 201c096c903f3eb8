package com.brireza.TripleFight.module.baseui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.common.util.DelayedAction;

/**
 * One shared modal progress dialog with a message. A new show replaces the dialog still showing.
 */
public class LoadingDialog {
	private static Dialog dialog;
	private static Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Returns the dialog so the caller can change it, for example with setCancelable(false).
	 */
	public static Dialog show(Context context, String message) {
		dismiss();
		dialog = new Dialog(context, R.style.dialog_style);
		dialog.setContentView(R.layout.loading_self_progress);
		dialog.setCanceledOnTouchOutside(false);
		((TextView) dialog.findViewById(R.id.loading_text)).setText(message);
		dialog.show();
		return dialog;
	}

	/**
	 * Changes the message of the dialog now showing; does nothing when none is showing.
	 */
	public static void show(String message) {
		if (dialog != null && dialog.isShowing()) {
			((TextView) dialog.findViewById(R.id.loading_text)).setText(message);
		}
	}

	public static void dismiss() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}
	}

	/**
	 * After delayMillis on the main thread, closes the dialog and then runs the action.
	 */
	public static void dismissDelayed(long delayMillis, DelayedAction action) {
		handler.postDelayed(new DismissRunnable(action), delayMillis);
	}
}
