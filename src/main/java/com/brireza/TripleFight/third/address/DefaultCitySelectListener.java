/*
 * Keeps cityIndex on DefaultAddressPicker in step with the city picker, and pulls an index past
 * the list back to the last city.
 */
package com.brireza.TripleFight.third.address;

import com.brireza.TripleFight.third.picker.PickerItem;
import com.brireza.TripleFight.third.picker.PickerSelectListener;

class DefaultCitySelectListener implements PickerSelectListener {
    final DefaultAddressPicker owner;

    DefaultCitySelectListener(DefaultAddressPicker address) {
        owner = address;
    }

    @Override
    public void onItemSelected(int id, String text) {
        if (text == null || text.equals(""))
            return;
        // These checks run only when the index changes; a blank province selection returns before
        // cityIndex is updated. Example: with 4 items and id 6, the default becomes 3.
        if (owner.cityIndex != id) {
            PickerItem provice = owner.provincePicker.getSelectedItem();
            if (provice == null || provice.getText() == null
                    || provice.getText().equals("")) {
                return;
            }
            int lastIndex = Integer.valueOf(owner.cityPicker.getListSize());
            if (id > lastIndex) {
                owner.cityPicker.setDefault(lastIndex - 1);
            }
        }
        owner.cityIndex = id;
    }

    @Override
    public void onItemScrolled(int id, String text) {

    }
}
