/*
 * Handles end-column selections. On a new id, if the start column has a non-empty selection, it
 * moves the end column to its last entry when the id exceeds the list size. It then records the id
 * and posts a message so the picker reports its scrolling state.
 */
package com.brireza.TripleFight.third.age;

import android.os.Message;

import com.brireza.TripleFight.third.picker.PickerItem;
import com.brireza.TripleFight.third.picker.PickerSelectListener;

class EndPickerListener implements PickerSelectListener {
	final AgePicker picker;

	EndPickerListener(AgePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onItemSelected(int id, String text) {
		if (!text.equals("") && text != null) {
			if (picker.lastEndId != id) {
				PickerItem n = picker.startPicker.getSelectedItem();
				if (n == null || n.getText() == null
						|| n.getText().equals("")) {
					// Returns without updating lastEndId or notifying, so the next selection
					// counts as a change again.
					return;
				}
				// 当 成功选择 结束年龄后, 判断 开始年龄 是否选择
				int size = picker.endPicker.getListSize();
				if (id > size) {
					picker.endPicker.setDefault(size - 1);
				}
			}
			picker.lastEndId = id;
			Message message = new Message();
			message.what = 1;
			picker.handler.sendMessage(message);
		}
	}

	@Override
	public void onItemScrolled(int type, String text) {
		
	}

}
