/*
 * Reacts to province selections on AddressPicker. On a new index it loads that province's cities
 * into the city picker and resets it to the first city. It then records the index and posts a
 * message with what = 1 to the picker's handler.
 */
package com.brireza.TripleFight.third.address;

import android.os.Message;

import com.brireza.TripleFight.third.picker.PickerItem;
import com.brireza.TripleFight.third.picker.PickerSelectListener;

class ProvinceSelectListener implements PickerSelectListener {
    final AddressPicker picker;

    ProvinceSelectListener(AddressPicker address) {
        picker = address;

    }

    @Override
    public void onItemSelected(int id, String text) {
        System.out.println("id-->" + id + "text----->" + text);
        if (text == null || text.equals(""))
            return;
        // A new index needs a non-blank city selection, or it returns without recording the index
        // or posting. get(id) works because provinceNames holds each province code at the index of
        // its picker item.
        if (picker.lastProvinceIndex != id) {
            System.out.println("endselect");

            PickerItem city = picker.cityPicker.getSelectedItem();
            if (city == null || city.getText() == null
                    || city.getText().equals("")) {
                return;
            }
            picker.cityPicker.setData(picker.dataManager.loadCities(picker.cityMap,
                    (String) picker.dataManager.getProvinceNames().get(id)));
            picker.cityPicker.setDefault(0);
            int lastIndex = Integer
                    .valueOf(picker.provincePicker.getListSize());
            if (id > lastIndex) {
                picker.provincePicker.setDefault(lastIndex - 1);
            }
        }
        picker.lastProvinceIndex = id;
        Message message = new Message();
        message.what = 1;
        picker.handler.sendMessage(message);
    }

    @Override
    public void onItemScrolled(int id, String text) {

    }
}
