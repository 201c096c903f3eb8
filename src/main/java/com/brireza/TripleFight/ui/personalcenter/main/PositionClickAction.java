/*
 * Deferred action that replays a tap on one of the personal info page's rows, chosen by the page's
 * position value; any value other than the four listed codes does nothing.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.common.util.DelayedAction;

class PositionClickAction implements DelayedAction {

	final PersonalInfoView page;

	PositionClickAction(PersonalInfoView page) {
		this.page = page;
	}

	@Override
	public void execute() {
		switch (page.getPosition()) {
		case 100001:
			page.onClick(page.avatarImage);
			break;
		case 100002:
			page.onClick(page.photoRow);
			break;
		case 100003:
			page.onClick(page.ageRow);
			break;
		case 100004:
			page.onClick(page.addressRow);
			break;
		}
	}
}
