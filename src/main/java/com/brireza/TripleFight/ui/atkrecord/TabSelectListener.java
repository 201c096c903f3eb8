/*
 * Callback a tab bar uses to report which tab index the user tapped.
 */
package com.brireza.TripleFight.ui.atkrecord;

public interface TabSelectListener {

	public void selectTab(int index);
}
