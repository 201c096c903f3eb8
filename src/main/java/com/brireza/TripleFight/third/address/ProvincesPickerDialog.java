/*
 * Dialog at the bottom of the screen that wraps a ProvincesPicker and reports the chosen province
 * and city names to a ProvincesSelectListener. onCreateView registers the provinces_picker_dialog
 * layout with this class as its ready callback. onViewReady then sets up the window and calls
 * getDisplayMetrics, which finds the picker and binds the ok button.
 */
package com.brireza.TripleFight.third.address;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseDialogFragmentPanel;
import com.brireza.TripleFight.module.baseui.ViewReadyListener;

/**
 * 城市联选择 对话框
 */
public class ProvincesPickerDialog extends BaseDialogFragmentPanel implements
        OnClickListener, ViewReadyListener {

    public ProvincesPickerDialog() {
    }

    ProvincesPicker picker;
    ProvincesSelectListener listener;

    @Override
    public void onViewReady(View contentView) {
        setSizeRatio(1.0, 0);
        setWindowAnimation(R.style.AnimDownInDownOut);
        setGravity(Gravity.BOTTOM);
        setListener(listener);
        // This must run before any click, because onClick reads picker for the selected names.
        getDisplayMetrics();
    }


    public void setListener(ProvincesSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // Only address_ok reports the names and dismisses; any other id falls through and leaves
        // the dialog open.
        switch (v.getId()) {
            case R.id.address_ok:
                if (listener != null) {
                    listener.onProvincesSelected(picker.getProvince_name(), picker.getCity_name());
                }
                dismiss();
                break;

            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContent(R.layout.provinces_picker_dialog, this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 绑定View和点击事件
     */
    private void getDisplayMetrics() {
        picker = (ProvincesPicker) findContentView(R.id.address_picker);
        findContentView(R.id.address_ok).setOnClickListener(this);
    }

}
