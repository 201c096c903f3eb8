package com.brireza.TripleFight.ui.main;

import com.brireza.TripleFight.common.util.DelayedAction;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.Navigator;

class ForceExitCallback implements DelayedAction {

	final ProfileResultCallback owner;

	ForceExitCallback(ProfileResultCallback owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		// the cached and the fresh profile both answer: the room is opened once
		if (owner.activity.isFinishing()) return;
		Navigator.openChatRoomTop(owner.activity);
		LoadingDialog.dismiss();
		owner.activity.finish();
	}
}
