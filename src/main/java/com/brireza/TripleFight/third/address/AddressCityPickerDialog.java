/*
 * Shows a dialog at the bottom of the screen that holds an AddressPicker and reports the chosen
 * province and city names. show2 builds the dialog through getDisplayMetrics, stores the listener
 * and shows it in the activity. onCreateView registers the address_dialog layout with this class
 * as its ready callback. onViewReady then sets up the window, finds the picker and wires the ok
 * and cancel buttons, and both buttons close the dialog.
 */
package com.brireza.TripleFight.third.address;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseDialogFragmentPanel;
import com.brireza.TripleFight.module.baseui.ViewReadyListener;

/**
 * 地址选择器
 */
public class AddressCityPickerDialog extends BaseDialogFragmentPanel implements OnClickListener, ViewReadyListener {

    public AddressCityPickerDialog() {
    }

    /**
     * Factory used by show2; each call returns a new dialog with no listener set.
     */
    public static AddressCityPickerDialog getDisplayMetrics() {
        AddressCityPickerDialog loginDialog = new AddressCityPickerDialog();
        return loginDialog;
    }

    /**
     * 显示
     *
     * @param context
     * @param listener
     */
    public static void show2(Context context, AddressSelectListener listener) {
        // The context must be a FragmentActivity, or the cast throws. The listener is kept in a
        // field so that onClick can reach it after the view is built.
        AddressCityPickerDialog dialog = getDisplayMetrics();
        dialog.setListener(listener);
        dialog.showIn((FragmentActivity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers the layout, and this instance as the ViewReadyListener, before the base class
        // builds the view, so onViewReady runs once the content exists.
        setContent(R.layout.address_dialog, this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    AddressPicker picker;
    AddressSelectListener listener;

    /**
     * 绑定View
     */
    private void bindViews() {
        picker = (AddressPicker) findContentView(R.id.address_picker);
    }

    @Override
    public void onViewReady(View contentView) {
        setSizeRatio(1.0, 0);
        setWindowAnimation(R.style.AnimDownInDownOut);
        setGravity(Gravity.BOTTOM);
        // bindViews must run before any click, because onClick reads picker for the selected
        // names.
        bindViews();
        setListener(listener);
        bindClickListeners();
    }

    public void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public void bindClickListeners() {
        findContentView(R.id.address_ok).setOnClickListener(this);
        findContentView(R.id.address_cancel).setOnClickListener(this);
    }

    /**
     * Every bound view closes the dialog. Only R.id.address_ok reports a selection, province name
     * first, then city name, and only when a listener is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_ok:
                if (listener != null) {
                    listener.onAddressSelected(picker.getProvince_name(), picker.getCity_name());
                }
                break;

            default:
                break;
        }
        dismiss();
    }
}
