/*
 * Builds three CommonScrollerPicker wheels for year, month and day, side by side with equal
 * widths, and starts them at the given date. Years run from 1950 through the current year, months
 * from 1 to 12, and days from 1 to the length of the initial month. Each wheel reports choices to
 * its own select listener, which holds this view; the getters parse the stored strings.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels side by side. The chosen values are kept as strings; the day list
 * follows the chosen year and month.
 */
public class CustomDatePickerView extends LinearLayout {
	private static final int FIRST_YEAR = 1950;

	String year;
	String month;
	String day;
	List<String> days;
	CommonScrollerPicker yearPicker;
	CommonScrollerPicker monthPicker;
	CommonScrollerPicker dayPicker;

	public CustomDatePickerView(Context context, int initYear, int initMonth, int initDay) {
		super(context);
		setOrientation(HORIZONTAL);
		// Stored as strings that match the wheel text, so years.indexOf(year) can find the
		// starting row.
		year = String.valueOf(initYear);
		month = String.valueOf(initMonth);
		day = String.valueOf(initDay);

		List<String> years = new ArrayList<String>();
		int lastYear = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = FIRST_YEAR; i <= lastYear; i++) {
			years.add(String.valueOf(i));
		}
		List<String> months = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			months.add(String.valueOf(i));
		}
		days = new ArrayList<String>();
		// For example, year 2020 and month 2 give 29 rows.
		int dayInMonth = getDaysInMonth(initYear, initMonth);
		for (int i = 1; i <= dayInMonth; i++) {
			days.add(String.valueOf(i));
		}

		// A year outside 1950 to now gives index -1, which setDefault ignores, so the wheel stays
		// where setData placed it. The same happens for an out-of-range month or day.
		yearPicker = addPicker(context, years, years.indexOf(year));
		monthPicker = addPicker(context, months, initMonth - 1);
		dayPicker = addPicker(context, days, initDay - 1);
		yearPicker.setSelectListener(new YearSelectListener(this));
		monthPicker.setSelectListener(new MonthSelectListener(this));
		dayPicker.setSelectListener(new DaySelectListener(this));
	}

	private CommonScrollerPicker addPicker(Context context, List<String> data, int index) {
		CommonScrollerPicker picker = new CommonScrollerPicker(context);
		picker.setData(data);
		// setDefault must follow setData because it looks up the row at index.
		picker.setDefault(index);
		// Width 0 with weight 1 splits the row evenly among the three wheels.
		addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		return picker;
	}

	/**
	 * month is 1 to 12.
	 */
	public int getDaysInMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// clear drops the current time's fields, so only the year and month set below decide the
		// result.
		calendar.clear();
		// Calendar months start at 0, so month 2 becomes 1. Day 1 always exists, so set never
		// rolls into the next month.
		calendar.set(year, month - 1, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public int getYearValue() {
		// The stored values are digit strings from the constructor or the wheels, so parseInt gets
		// a number.
		return Integer.parseInt(year);
	}

	public int getMonthValue() {
		return Integer.parseInt(month);
	}

	public int getDayValue() {
		return Integer.parseInt(day);
	}
}
