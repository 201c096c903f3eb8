/*
 * Two linked scroller pickers, one for provinces and one for cities, built from the layout once
 * inflation ends. Construction copies the province list from AddressData, without entries whose
 * code is "000000", and copies the city map. onFinishInflate loads both pickers through
 * AddressDataManager, starting on the first province and its cities, and attaches
 * ProvinceSelectListener and CitySelectListener. Those listeners read and write the index fields
 * and pickers directly and post messages to handler.
 */
package com.brireza.TripleFight.third.address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.third.picker.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * provide province and city
 *
 */
public class AddressPicker extends LinearLayout {

    OnSelectingListener selectingListener;

    /**
     * -1 means no selection has been seen yet, so the first callback with any index counts as a
     * change.
     */
    int lastProvinceIndex = -1;
    int lastCityIndex = -1;

    AddressDataManager dataManager;
    ScrollerNumberPicker provincePicker;
    ScrollerNumberPicker cityPicker;

    private Context context;

    public AddressPicker(Context context) {
        super(context);
        this.context = context;
        getAddressData();
    }

    /**
     * Reads the current selection, so it works only after onFinishInflate has found the pickers.
     */
    public String getCity_name() {
        return cityPicker.getSelectedItem().getText();
    }

    public String getProvince_name() {
        return provincePicker.getSelectedItem().getText();
    }

    public AddressPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getAddressData();

    }

    private int pendingIndex = -1;
    private List addresses = new ArrayList();
    Map cityMap = new HashMap();

    /**
     * Runs in each constructor, after the field initializers, so addresses and cityMap are filled
     * before onFinishInflate reads them.
     */
    private void getAddressData() {
        List list = AddressData.getProvinces();

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            AddressEntry addressEntry = (AddressEntry) iterator.next();
            if ("000000".equals(addressEntry.getCode()))
                iterator.remove();
        }
        addresses.addAll(list);
        cityMap.putAll(AddressData.getCities());


    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.address_city_picker, this);
        dataManager = AddressDataManager.getInstance();
        provincePicker = (ScrollerNumberPicker) findViewById(R.id.address_province_picker);
        cityPicker = (ScrollerNumberPicker) findViewById(R.id.address_city_picker);
        provincePicker.setData(dataManager.loadProvinces(addresses));
        provincePicker.setDefault(0);
        // Index 0 of the codes list is the first province, so at least one province must remain,
        // or get(0) throws.
        cityPicker.setData(dataManager.loadCities(cityMap,
                (String) dataManager.getProvinceNames().get(0)));
        cityPicker.setDefault(0);
        provincePicker.setOnSelectListener(new ProvinceSelectListener(
                this));
        cityPicker.setOnSelectListener(new CitySelectListener(this));

    }


    public void setOnSelectingListener(OnSelectingListener listener) {
        selectingListener = listener;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new AddressPickerHandler(this);

}
