/*
 * Holds a dialog whose layout, size, gravity, animation, dim and dismiss callback are set before
 * showIn. onCreateDialog builds a Dialog with dialog_style, and onCreateView inflates the layout
 * and passes it to the ViewReadyListener. onResume then writes the size and placement into the
 * window attributes each time the fragment resumes.
 */
package com.brireza.TripleFight.module.baseui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.R;

public class BaseDialogFragmentPanel extends DialogFragment implements DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener {
    private View contentView;
    private Dialog dialog;

    private DisplayMetrics getDisplayMetrics() {
        WindowManager wm = getActivity().getWindow().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    private int widthPx;
    private int heightPx;

    /**
     * Example: a 1080-pixel-wide display with ratio 0.85 gives widthPx 918.
     */
    private void computeWidth(double ratio) {
        widthPx = (int) ((double) getDisplayMetrics().widthPixels * ratio);
    }

    private void computeHeight(double ratio) {
        heightPx = (int) ((double) getDisplayMetrics().heightPixels * ratio);
    }

    private double widthRatio;
    private double heightRatio;

    /**
     * A widthRatio of 0 means 0.85 of the screen width. A heightRatio above 0 is a fraction of the
     * screen height, -2 means MATCH_PARENT, and any other value means WRAP_CONTENT.
     */
    public void setSizeRatio(double widthRatio, double heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    private int gravity;
    private ViewReadyListener contentInitializer;
    private int layoutResId;
    private int windowAnimation;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setContent(int layoutResId, ViewReadyListener initializer) {
        this.layoutResId = layoutResId;
        contentInitializer = initializer;
    }

    DialogInterface.OnDismissListener dismissCallback;

    public void setDismissCallback(DialogInterface.OnDismissListener dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * -1 keeps the dim amount from the theme. Any other value replaces it in onResume.
     */
    public float dimAmount = -1.0f;

    /**
     * Exceptions from show are caught and logged, so a failed show leaves the dialog unshown
     * without raising an error.
     */
    public void showIn(FragmentActivity activity) {
        try {
            show(activity.getSupportFragmentManager(), "");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void setWindowAnimation(int windowAnimation) {
        this.windowAnimation = windowAnimation;
    }

    /**
     * Valid only after onCreateView has assigned contentView.
     */
    public View findContentView(int resId) {
        return contentView.findViewById(resId);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.dialog_style);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null container, inflate returns the layout's own root. With a non-null container,
        // it attaches the layout and returns the container.
        contentView = inflater.inflate(layoutResId, container);
        if (contentInitializer != null)
            contentInitializer.onViewReady(contentView);
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The caller's callback runs before the fragment's own dismiss handling.
        if (dismissCallback != null)
            dismissCallback.onDismiss(dialog);
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the dialog built in onCreateDialog, which must have run before this.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(
		windowAnimation == 0 ? R.style.Stype_cuowu : windowAnimation);
        computeWidth(widthRatio == 0 ? 0.85 /*default ratio*/ : widthRatio);
        params.width = widthPx;
        if (heightRatio > 0) {
            computeHeight(heightRatio);
            params.height = heightPx;
        } else if (heightRatio == -2)
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        else
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (gravity != 0)
            params.gravity = gravity;
        if (dimAmount != -1.0f)
            params.dimAmount = dimAmount;
        window.setAttributes(params);
    }
}
