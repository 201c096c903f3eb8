/*
 * Reloads the city picker when the province selection on DefaultAddressPicker changes, and puts a
 * "不限" item with id -1 at the top of the city list.
 */
package com.brireza.TripleFight.third.address;

import com.brireza.TripleFight.third.picker.PickerItem;
import com.brireza.TripleFight.third.picker.PickerSelectListener;

import java.util.ArrayList;

class DefaultProvinceSelectListener implements PickerSelectListener {


    final DefaultAddressPicker owner;
    final AddressDataManager dataManager;

    DefaultProvinceSelectListener(DefaultAddressPicker address, AddressDataManager dataManager) {
        this.owner = address;
        this.dataManager = dataManager;
    }

    @Override
    public void onItemSelected(int id, String text) {
        System.out.println("id-->" + id + "text----->" + text);
        if (text == null || text.equals(""))
            return;
        // A changed index needs a non-blank current city; otherwise it returns without storing
        // provinceIndex, so the next call with the same id runs these steps again.
        if (owner.provinceIndex != id) {
            System.out.println("endselect");

            PickerItem city = owner.cityPicker.getSelectedItem();
            if (city == null || city.getText() == null
                    || city.getText().equals("")) {
                return;
            }
            // id indexes the codes that loadProvinces filled in step with the province items, so
            // it picks that province's code. The returned list is the manager's shared cityItems,
            // so the added item stays there until the next loadCities clears it.
            ArrayList cities = dataManager.loadCities(owner.cityMap, (String) dataManager.getProvinceNames().get(id));
            if (!"不限".equals(text))
                cities.add(0, new PickerItem(-1, "不限"));
            owner.cityPicker.setData(cities);
            owner.cityPicker.setDefault(0);
            int lastIndex = Integer
                    .valueOf(owner.provincePicker.getListSize());
            if (id > lastIndex) {
                owner.provincePicker.setDefault(lastIndex - 1);
            }
        }
        owner.provinceIndex = id;
    }

    @Override
    public void onItemScrolled(int id, String text) {

    }
}
