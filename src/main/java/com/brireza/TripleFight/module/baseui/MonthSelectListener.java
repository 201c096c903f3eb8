/*
 * When a month is chosen, rebuilds the day list for the current year, reloads the day picker at
 * its first entry and sets the day to "1". Year and month must be decimal strings, or parseInt
 * throws.
 */
package com.brireza.TripleFight.module.baseui;

import java.util.ArrayList;

class MonthSelectListener implements PickerSelectListener {
	final CustomDatePickerView datePicker;

	MonthSelectListener(CustomDatePickerView datePickerView) {
		this.datePicker = datePickerView;
	}

	@Override
	public void onSelected(int index, String month) {
		this.datePicker.month = month;
		this.datePicker.days = new ArrayList<String>();
		int dayInMonth = this.datePicker.getDaysInMonth(
				Integer.parseInt(this.datePicker.year),
				Integer.parseInt(this.datePicker.month));
		// If getDaysInMonth returns 30, days holds "1" through "30".
		for (int i = 1; i <= dayInMonth; ++i)
			this.datePicker.days.add(String.valueOf(i));
		datePicker.dayPicker.setData(this.datePicker.days);
		datePicker.dayPicker.setDefault(0);
		this.datePicker.day = this.datePicker.days.get(0);
	}
}
