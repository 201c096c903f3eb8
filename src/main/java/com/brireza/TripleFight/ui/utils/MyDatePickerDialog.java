/*
 * Date picker panel shown at the bottom of the screen. onViewReady builds a CustomDatePickerView
 * from initYear, initMonth and initDay, adds it to the container and binds the confirm button.
 * Confirm reports the picked year, month and day to the listener, then dismisses. Nothing in this
 * class assigns context or the init fields, so the caller must set them before the view is ready.
 */
package com.brireza.TripleFight.ui.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseDialogFragmentPanel;
import com.brireza.TripleFight.module.baseui.CustomDatePickerView;
import com.brireza.TripleFight.module.baseui.ViewReadyListener;

public class MyDatePickerDialog extends BaseDialogFragmentPanel  implements View.OnClickListener, ViewReadyListener {

    CustomDatePickerView datePicker;
    Context context;
    OnValuesListener listener;
    LinearLayout container;
    TextView confirmView;
    int initYear;
    int initMonth;
    int initDay;

    public MyDatePickerDialog() {
        setContent(R.layout.my_date_picker_dialog, this);
    }

    private void initViews() {
        container = (LinearLayout) findContentView(R.id.md_container_layout);
        datePicker = new CustomDatePickerView(context, initYear, initMonth, initDay);
        System.out.println("!!"+datePicker);
        System.out.println("!!"+container);
        container.addView(datePicker);
        confirmView = (TextView) findContentView(R.id.tv_confirm);
    }
    
    public void bindClick(){
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onViewReady(View _rootView) {
        setSizeRatio(1.0 , 0.4);
        setWindowAnimation(R.style.AnimBottom);
        setGravity(Gravity.BOTTOM);
        initViews();
        // Passing the field to its own setter changes nothing. The listener must already be
        // assigned for confirm to report values.
        setListener(listener);
        bindClick();
    }
    
    public void setListener(OnValuesListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm :
                // Without a listener the press still dismisses the panel, discarding the chosen
                // date.
                if(listener != null){
                    listener.onValues(datePicker.getYearValue(), datePicker.getMonthValue(), datePicker.getDayValue());
                }
                dismiss();
                break;
        }
    }
}
