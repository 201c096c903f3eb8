/*
 * Handles city picker selections for AddressPicker, pulls an index past the list back to the last
 * city, and posts a message with what = 1 to the picker's handler.
 */
package com.brireza.TripleFight.third.address;

import android.os.Message;

import com.brireza.TripleFight.third.picker.PickerItem;
import com.brireza.TripleFight.third.picker.PickerSelectListener;

class CitySelectListener implements PickerSelectListener {
    final AddressPicker picker;

    CitySelectListener(AddressPicker address) {
        picker = address;
    }

    @Override
    public void onItemSelected(int id, String text) {
        if (text == null || text.equals(""))
            return;
        // These checks run only when the index changes. A blank province text returns here without
        // recording the index or posting. Example: with 5 cities and id 7, setDefault(4) moves to
        // the last city.
        if (picker.lastCityIndex != id) {
            PickerItem provice = picker.provincePicker.getSelectedItem();
            if (provice == null || provice.getText() == null
                    || provice.getText().equals("")) {
                return;
            }

            int lastIndex = Integer.valueOf(picker.cityPicker.getListSize());
            if (id > lastIndex) {
                picker.cityPicker.setDefault(lastIndex - 1);
            }
        }
        picker.lastCityIndex = id;
        Message message = new Message();
        message.what = 1;
        picker.handler.sendMessage(message);
    }

    @Override
    public void onItemScrolled(int id, String text) {

    }
}
