/*
 * Receives the index and text of the picker row left in the center after a scroll.
 */
package com.brireza.TripleFight.module.baseui;

public interface PickerSelectListener {
	void onSelected(int index, String value);
}
