/*
 * Runs after the user-info loading dialog closes, when the guide is not complete. It posts
 * MT_Nav_clear with no data, then finishes the WXEntryActivity reached through UserInfoCallback
 * and LoginCheckCallback.
 */
package com.brireza.TripleFight.wxapi;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.common.util.DelayedAction;

class NavClearCallback implements DelayedAction {

	final UserInfoCallback parent;

	NavClearCallback(UserInfoCallback parent) {
		this.parent = parent;

	}

	@Override
	public void execute() {
		EventBus.getInstance().post(MessageType.MT_Nav_clear, (EventData) null);
		this.parent.flow.activity.finish();
	}
}
