/*
 * Receives AgePicker's isValid result, true while either column is scrolling.
 */
package com.brireza.TripleFight.third.age;

public interface OnSelectingListener {
	public void onSelecting(boolean show);
}
