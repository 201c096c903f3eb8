/*
 * When a year is chosen, stores it. Only when the month is 2 does it rebuild the day list and
 * reset the day picker to "1", since February is the only month whose length depends on the year.
 * Other months keep their current day.
 */
package com.brireza.TripleFight.module.baseui;

import java.util.ArrayList;

class YearSelectListener implements PickerSelectListener {
	final CustomDatePickerView datePicker;

	YearSelectListener(CustomDatePickerView datePickerView) {
		datePicker = datePickerView;
	}

	@Override
	public void onSelected(int index, String year) {
		this.datePicker.year = year;
		if (Integer.parseInt(this.datePicker.month) == 2) {
			this.datePicker.days = new ArrayList<String>();
			int dayInMonth = this.datePicker
					.getDaysInMonth(Integer.parseInt(this.datePicker.year),
							Integer.parseInt(this.datePicker.month));
			for (int i = 1; i <= dayInMonth; ++i)
				this.datePicker.days.add(String.valueOf(i));
			datePicker.dayPicker.setData(this.datePicker.days);
			datePicker.dayPicker.setDefault(0);
			datePicker.day = this.datePicker.days.get(0);
		}
	}
}
