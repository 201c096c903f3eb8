/*
 * Moves the combat screen's pager to the tapped tab, 0 or 1; other indexes are ignored.
 */
package com.brireza.TripleFight.ui.atkrecord;

final class TabSwitchListener implements TabSelectListener {
	final ComBatAct activity;

	TabSwitchListener(ComBatAct activity) {
		this.activity = activity;
	}

	@Override
	public void selectTab(int index) {
		switch (index) {
		case 0:
			activity.viewPager.setCurrentItem(0);
			break;
		case 1:
			activity.viewPager.setCurrentItem(1);
			break;
		}
	}
}
