/*
 * Bottom wheel picker. The static show() stores the list, default index, title and callback on a
 * new dialog and shows it in the given context, which must be a FragmentActivity. When the view is
 * ready it binds cancel and confirm, loads the strings into a ScrollerNumberPicker and selects the
 * default index.
 */
package com.brireza.TripleFight.ui.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseDialogFragmentPanel;
import com.brireza.TripleFight.module.baseui.ViewReadyListener;
import com.brireza.TripleFight.third.picker.PickerItem;
import com.brireza.TripleFight.third.picker.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPickerDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewReadyListener {
    ScrollerNumberPicker picker;
    List items;
    String title;
    int defaultIndex;
    TextView confirmView;

    OnStringResultListener callback;

    public WheelPickerDialog() {
        setContent(R.layout.wheel_picker_dialog, this);
    }


    private void initViews() {
        picker = (ScrollerNumberPicker) findContentView(R.id.wp_picker);
        findContentView(R.id.tv_cancel).setOnClickListener(this);
        confirmView = (TextView) findContentView(R.id.tv_confirm);
    }

    public static void show(final Context activity,
                                   final List items,
                                   final String title,final int defaultIndex,OnStringResultListener callback) {
        WheelPickerDialog wheelPickerDialog = new WheelPickerDialog();
        wheelPickerDialog.title = title;
        wheelPickerDialog.items = items;
        wheelPickerDialog.defaultIndex = defaultIndex;
        wheelPickerDialog.callback = callback;
        wheelPickerDialog.showIn((FragmentActivity)activity);
    }

    private void fillData(List items) {
        // Each string becomes a PickerItem whose id is its list index, so the id handed to the
        // callback is the position in items. Every element must be a String.
        List<PickerItem> data = new ArrayList<>();
        for(int i =0 ;i < items.size();i++){
            PickerItem item = new PickerItem(i,(String)items.get(i));
            data.add(item);
        }
        System.out.println(data.size());
        picker.setData((ArrayList<PickerItem>) data);
        // Selection starts at 0 here, and onViewReady then moves it to defaultIndex.
        picker.setDefault(0);
        // Lists of three or fewer entries shrink the visible row count to their size; two items
        // show two rows.
        if(data.size() <= 3){
            picker.setItemNumber(data.size());
        }
    }

    private void bindClick(){
        confirmView.setOnClickListener(this);
    }

    private void setDefaultIndex(int index){
        picker.setDefault(index);
    }

    @Override
    public void onViewReady(View _rootView) {
        setSizeRatio(1.0 , 0.0);
        setWindowAnimation(R.style.AnimBottom);
        setGravity(Gravity.BOTTOM);
        initViews();
        // Reassigns the callback that show() already stored, so this call has no effect.
        setCallback(callback);
        bindClick();
        fillData(items);
        setDefaultIndex(defaultIndex);
    }

    public void setCallback(OnStringResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
            	// Confirm does nothing without a callback or with an empty picker. Any exception
            	// from reading the selection or from the callback is swallowed, and the dialog
            	// then stays open.
            	if (callback != null && !picker.isEmpty()) {
	                try {
						PickerItem item = picker.getSelectedItem();
	                	callback.onStringResult(item.getId(), item.getText());
	                    dismiss();
					} catch (Exception e) {
					}
            	}
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

}
