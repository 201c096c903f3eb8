/*
 * AddressPickerDelegate used by ProvincesPicker. inflate2 loads the province list and the city map
 * from AddressData, inflates the provinces_picker layout into the given view, fills both pickers
 * through AddressDataManager and attaches the Default select listeners. Those listeners read and
 * update cityMap, the pickers and the index fields, so these stay package-visible.
 */
package com.brireza.TripleFight.third.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.third.picker.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DefaultAddressPicker implements AddressPickerDelegate {
    int provinceIndex = -1;
    int cityIndex = -1;

    ScrollerNumberPicker provincePicker;
    ScrollerNumberPicker cityPicker;
    private final int pickerCount = 1;
    private List provinces = new ArrayList<>();
    Map cityMap = new HashMap();

    /**
     * Like getProvinceName, this reads a picker built by inflate2, so it must not be called before
     * inflate2.
     */
    @Override
    public String getCityName() {
        return cityPicker.getSelectedItem().getText();
    }

    /**
     * When false, province entries whose code is "000000" are left out.
     */
    private boolean includeAll = true;

    public DefaultAddressPicker(boolean includeAll) {
        this.includeAll = includeAll;
    }

    @Override
    public String getProvinceName() {
        return provincePicker.getSelectedItem().getText();
    }

    /**
     * The view must be a ViewGroup for the cast. Each call appends to provinces and cityMap, so a
     * second call on the same instance doubles the province list.
     */
    @Override
    public void inflate2(View view, Context context) {
        if (includeAll) {
            provinces.addAll(AddressData.getProvinces());
            cityMap.putAll(AddressData.getCities());
        } else {
            List list = AddressData.getProvinces();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                AddressEntry addressEntry = (AddressEntry) iterator.next();
                if ("000000".equals(addressEntry.getCode()))
                    iterator.remove();
            }
            provinces.addAll(list);
            cityMap.putAll(AddressData.getCities());
        }
        LayoutInflater.from(context).inflate(R.layout.provinces_picker, (ViewGroup) view);
        AddressDataManager dataManager = AddressDataManager.getInstance();
        provincePicker = (ScrollerNumberPicker) view.findViewById(R.id.provinces_province_picker);
        cityPicker = (ScrollerNumberPicker) view.findViewById(R.id.provinces_city_picker);
        provincePicker.setData(dataManager.loadProvinces(provinces));
        provincePicker.setDefault(0);
        // The code of the first province, at index 0, picks the starting city list, so the
        // province list must not be empty.
        cityPicker.setData(dataManager.loadCities(cityMap,
                (String) dataManager.getProvinceNames().get(0)));
        cityPicker.setDefault(0);
        provincePicker.setOnSelectListener(new DefaultProvinceSelectListener(this, dataManager));
        cityPicker.setOnSelectListener(new DefaultCitySelectListener(this));

    }
}
