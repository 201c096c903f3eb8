/*
 * Layout view that hands its province and city pickers to an AddressPickerDelegate. Each
 * constructor installs a DefaultAddressPicker that keeps all provinces. onFinishInflate asks the
 * delegate to build its pickers inside this view. The name getters forward to the delegate and
 * return null when it is null.
 */
package com.brireza.TripleFight.third.address;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 省与地区选择
 */
public class ProvincesPicker extends LinearLayout {

    private AddressPickerDelegate pickerListener;

    public ProvincesPicker(Context context) {
        super(context);
        pickerListener = new DefaultAddressPicker(true);
        this.context = context;
    }

    public String getCity_name() {
        return pickerListener != null ? pickerListener.getCityName() : null;
    }

    public AddressPickerDelegate getOnFinishListener() {
        return pickerListener;
    }

    public String getProvince_name() {
        return pickerListener != null ? pickerListener.getProvinceName() : null;
    }

    public ProvincesPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        pickerListener = new DefaultAddressPicker(true);
        this.context = context;
    }

    private Context context;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // setOnFinishListener must run before inflation finishes, because a delegate set later
        // never has inflate2 called on it.
        if (pickerListener != null) {
            pickerListener.inflate2(this, context);
        }
    }

    /**
     * 初始化一些对象
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ProvincesPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pickerListener = new DefaultAddressPicker(true);
        this.context = context;

    }

    public void setOnFinishListener(AddressPickerDelegate onFinishListener) {
        this.pickerListener = onFinishListener;
    }

}
