/*
 * Handles start-column selections. On a new id, if the end column has a non-empty selection, it
 * rebuilds the end column from the chosen age text. It then records the id and posts a message so
 * the picker reports its scrolling state.
 */
package com.brireza.TripleFight.third.age;

import android.os.Message;

import com.brireza.TripleFight.third.picker.PickerItem;
import com.brireza.TripleFight.third.picker.PickerSelectListener;

class StartPickerListener implements PickerSelectListener {
	final AgePicker picker;
	StartPickerListener(AgePicker picker) {
		this.picker = picker;
	}
	@Override
	public void onItemSelected(int id, String text) {
		System.out.println("id-->"+id+"text----->"+text);
		if (!text.equals("") && text != null) {
			// 判断 id 是否和 上次相同 防止重复赋值
			if (picker.lastStartId != id) {
				// 当 成功选择 开始 年龄后, 更新 结束年龄
				System.out.println("endselect");
				PickerItem n = picker.endPicker.getSelectedItem();
				if (n == null || n.getText() == null
						|| n.getText().equals("")) {
					// Skips both the lastStartId update and the notification, so the same id is
					// handled again next time.
					return;
				}
				picker.updateEndItems(id,text);
			}
			picker.lastStartId = id;
			Message message = new Message();
			message.what = 1;
			picker.handler.sendMessage(message);
		}

	}

	@Override
	public void onItemScrolled(int type, String text) {
		
	}

}
