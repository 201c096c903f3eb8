/*
 * Stores the day string chosen in the day picker into the date picker's day field, with no check
 * on its value.
 */
package com.brireza.TripleFight.module.baseui;

class DaySelectListener implements PickerSelectListener {
	final CustomDatePickerView datePicker;

	DaySelectListener(CustomDatePickerView datePickerView) {
		this.datePicker = datePickerView;
	}

	@Override
	public void onSelected(int index, String day) {
		this.datePicker.day = day;
	}
}
