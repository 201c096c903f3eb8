/*
 * Builds province and city pickers inside a given view and reads their selected names.
 */
package com.brireza.TripleFight.third.address;

import android.content.Context;
import android.view.View;

public interface AddressPickerDelegate {
    String getCityName();

    String getProvinceName();

    void inflate2(View contentView, Context context);
}
