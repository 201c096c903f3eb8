/*
 * Builds a popup dialog from one inflated layout whose title, subtitle, icon, custom area and
 * button bars all start hidden; the chainable setters reveal and fill only the parts that are
 * used. The layout root, its custom area and the dialog on screen are static, so each new instance
 * replaces the layout that applyContentView and the static helpers act on. createDialogWithView
 * dismisses any earlier dialog before showing a new one, and dismissDialog clears the static
 * references; both run under the class lock.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;

 public class CommonDialog extends PopupDialog {

    /**
     * Dialog currently on screen, shared by all instances; it is null after dismissDialog.
     */
    public static PopupDialog currentDialog;

    private Context context3;

    private View customView;
    private TextView titleView;
    private View subtitleLayout;
    private ImageView iconView;

    private TextView subtitleView;

    /**
     * Static and pointing into the most recently inflated layout, so it is emptied when an earlier
     * dialog is replaced and set to null when one is dismissed.
     */
    private static LinearLayout customViewContainer;

    private View doubleButtonBar;
    private View singleButtonBar;
    private TextView leftButton;

    private TextView rightButton;
    private TextView singleButton;
    /**
     * Static root of the most recently inflated layout; every constructor call overwrites it.
     */
    private static View contentView2;

    private String leftButtonText;
    private String rightButtonText;

    /**
     * Record which button setters have run, so the second call of the pair switches from the
     * single bar to the double bar.
     */
    private boolean leftButtonSet = false;
    private boolean rightButtonSet = false;

    private View.OnClickListener leftButtonListener;
    private View.OnClickListener rightButtonListener;

    public CommonDialog(Context context) {
        super(context);
        context3 = context;
        initViews();
    }

    public static CommonDialog createDialog(Context context) {
        return createDialogWithView(context, null);
    }

    /**
     * Runs under the class lock. Any previous currentDialog is dismissed and its custom area
     * cleared first; then the new dialog is built, so contentView2 holds its layout when showView
     * runs.
     */
    public static CommonDialog createDialogWithView(Context context, View customView) {
        synchronized (CommonDialog.class) {
            if (currentDialog != null) {
                currentDialog.hideAndDismiss();
                if (customViewContainer != null)
                    customViewContainer.removeAllViews();
            }
            CommonDialog dialog = new CommonDialog(context);
            if (customView != null)
                dialog.setCustomView(customView);

            // currentDialog becomes a fresh PopupDialog that displays the shared layout, while the
            // returned CommonDialog lets the caller keep filling that same layout.
            currentDialog = new PopupDialog(context);
            currentDialog.setCanceledOnTouchOutside(false);

            currentDialog.showView(contentView2);
            return dialog;
        }
    }

    public static void dismissDialog() {
        synchronized (CommonDialog.class) {
            if (currentDialog != null) {
                currentDialog.hideAndDismiss();
                currentDialog = null;
                if (customViewContainer != null)
                    customViewContainer.removeAllViews();
                customViewContainer = null;
                contentView2 = null;
            }

        }
    }

    /**
     * Inflates the layout into the static root and hides every optional part, so a plain dialog
     * shows nothing until a setter makes a part visible.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context3.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView2 = inflater.inflate(R.layout.common_dialog_view, null);
        titleView = (TextView) contentView2.findViewById(R.id.title_text);

        titleView.setVisibility(View.GONE);
        subtitleLayout = contentView2.findViewById(R.id.subtitle_layout);
        iconView = (ImageView) contentView2.findViewById(R.id.icon_view);

        subtitleView = (TextView) contentView2.findViewById(R.id.subtitle_text);

        subtitleLayout.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        subtitleView.setVisibility(View.GONE);

        customViewContainer = (LinearLayout) contentView2.findViewById(R.id.custom_view);

        customViewContainer.setVisibility(View.GONE);
        doubleButtonBar = contentView2.findViewById(R.id.double_button_bar);
        leftButton = (TextView) contentView2.findViewById(R.id.left_button);

        rightButton = (TextView) contentView2.findViewById(R.id.right_button);

        doubleButtonBar.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);

        singleButtonBar = contentView2.findViewById(R.id.single_button_bar);
        singleButton = (TextView) contentView2.findViewById(R.id.single_button);
        singleButtonBar.setVisibility(View.GONE);
    }

    /**
     * Shows the double bar. Both buttons are filled and made visible only when both texts and both
     * listeners are non-null; otherwise the bar stays empty.
     */
    private void updateButtons() {
        doubleButtonBar.setVisibility(View.VISIBLE);
        singleButtonBar.setVisibility(View.GONE);

        if ((leftButtonText != null) && (leftButtonListener != null)
                && (rightButtonText != null) && (rightButtonListener != null)) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftButtonText);
            leftButton.setOnClickListener(leftButtonListener);

            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightButtonText);
            rightButton.setOnClickListener(rightButtonListener);
        }
    }

    /**
     * Removes any earlier custom view first, so the container holds one custom child at a time.
     */
    public CommonDialog setCustomView(View custom) {
        customViewContainer.setVisibility(View.VISIBLE);
        customViewContainer.removeAllViews();
        customViewContainer.addView(custom);
        customView = custom;
        return this;
    }

    public CommonDialog setTitleText(String text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        return this;
    }

    public CommonDialog setSubtitleText(String text) {
        subtitleLayout.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(text);
        return this;
    }

    /**
     * The first button set appears as the single button. For example, setLeftButton followed by
     * setRightButton shows one button, then two side by side.
     */
    public CommonDialog setLeftButton(String text, View.OnClickListener listener) {
        leftButtonSet = true;
        leftButtonText = text;
        leftButtonListener = listener;
        if (rightButtonSet) {
            updateButtons();
        } else {
            setSingleButton(text, listener);
        }

        return this;
    }

    public CommonDialog setRightButton(String text, View.OnClickListener listener) {
        rightButtonSet = true;
        rightButtonText = text;
        rightButtonListener = listener;

        if (leftButtonSet) {
            updateButtons();
        } else {
            setSingleButton(text, listener);
        }

        return this;
    }

    /**
     * Shows the static layout root, which belongs to the most recently constructed instance and
     * not necessarily to this one.
     */
    public void applyContentView() {
        super.showView(contentView2);
    }

    /**
     * Hides the double bar, so calling this after both side buttons are set falls back to one
     * button.
     */
    public void setSingleButton(String text, View.OnClickListener listener) {
        doubleButtonBar.setVisibility(View.GONE);
        singleButtonBar.setVisibility(View.VISIBLE);
        singleButton.setOnClickListener(listener);
        singleButton.setText(text);

    }
}
