/*
 * Two-column age range picker: the start column lists ages 18 to 58, and the end column lists a
 * first entry with id 100 followed by the ages above the chosen start, up to 59. After inflation,
 * choosing a start age rebuilds the end column through StartPickerListener. Each selection in
 * either column posts a message to the handler, which tells the selecting listener whether a
 * column is still scrolling. The pickers exist only after onFinishInflate, so the getters and
 * updateEndItems depend on it having run.
 */
package com.brireza.TripleFight.third.age;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.juxin.mumu.bean.utils.ParseUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.third.picker.PickerItem;
import com.brireza.TripleFight.third.picker.ScrollerNumberPicker;

import java.util.ArrayList;

public class AgePicker extends LinearLayout {
	ScrollerNumberPicker startPicker;
	ScrollerNumberPicker endPicker;
	OnSelectingListener selectingListener;
	int lastStartId = -1;// 上次选中的位置
	int lastEndId = -1;// 上次选中的位置
	private int defaultIndex = -1;
	private ArrayList<PickerItem> startItems = new ArrayList<PickerItem>();// 开始年龄
	private ArrayList<PickerItem> endItems = new ArrayList<PickerItem>();// 结束年龄
	private Context context;
	/**
	 * Created with no explicit looper, so it runs on the thread that built the view. Both column
	 * listeners post what=1 messages to it, and the flag passed on is isValid().
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (selectingListener != null) {
				selectingListener.onSelecting(isValid());
			}
		}
	};

	public AgePicker(Context context) {
		super(context);
		this.context = context;
		getAddressData();
	}

	public AgePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		getAddressData();
	}

	public AgePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		this.context = context;
		getAddressData();
	}

	/**
	 * 更新endPicker
	 * 
	 * @param id
	 * @param name
	 */
	final void updateEndItems(int id, String name) {
		// Rebuilds the end column from the start age text and resets its selection to index 0, the
		// id 100 entry. Example: name "25" yields the id 100 entry, then 26 through 59, while a
		// start of 58 leaves only that entry and 59.
		ArrayList<PickerItem> items = new ArrayList<PickerItem>();
		items.add(new PickerItem(100, "不限"));
		int start = ParseUtils.parseInt(name, 20);
		for (int i = start + 1; i < 60; i++) {
			items.add(new PickerItem(i, String.valueOf(i)));
		}
		endPicker.setData(items);
		endPicker.setDefault(0);
		// id 超出 startPicker 长度时，停到末尾
		int size = startPicker.getListSize();
		if (id > size) {
			startPicker.setDefault(size - 1);
		}
	}

	/**
	 * Fills the backing lists once per construction, before inflation. onFinishInflate later hands
	 * startItems to the start column.
	 */
	private void getAddressData() {

		for (int i = 18; i < 59; i++) {
			startItems.add(new PickerItem(i, String.valueOf(i)));
		}
		endItems.add(new PickerItem(100, "不限"));
		for (int i = 19; i < 60; i++) {
			endItems.add(new PickerItem(i, String.valueOf(i)));
		}
	}

	/**
	 * Returns true while either column reports scrolling. The dialog accepts the choice only
	 * when this is false.
	 */
	public boolean isValid() {
		return startPicker.isScrolling() || endPicker.isScrolling();
	}

	public String getAgeEndName() {
		// Dereferences the selected item directly, so call it only after onFinishInflate has
		// assigned the pickers.
		return endPicker.getSelectedItem().getText();
	}

	public String getAgeStartName() {
		return startPicker.getSelectedItem().getText();
	}

	public int getAgeStartNameID() {
		return startPicker.getSelectedItem().getId();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Inflating with this as the root attaches the layout's children to the picker itself.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_agepicker, this);
		startPicker = (ScrollerNumberPicker) view.findViewById(R.id.ageStartPicker);
		endPicker = (ScrollerNumberPicker) view.findViewById(R.id.ageEndPicker);
		startPicker.setData(startItems);
		// Index 6 is age 24, because index 0 is 18. The 41 fixed items always take this branch.
		if (startItems.size() > 6) {
			startPicker.setDefault(6);
		} else {
			startPicker.setDefault(0);
		}
		// Seeds the end column from that default start, so it first shows the id 100 entry, then
		// 25 to 59.
		updateEndItems(getAgeStartNameID(), getAgeStartName());
		startPicker.setOnSelectListener(new StartPickerListener(this));
		endPicker.setOnSelectListener(new EndPickerListener(this));
	}

	public void setOnSelectingListener(OnSelectingListener selectingListener) {
		this.selectingListener = selectingListener;
	}

}
