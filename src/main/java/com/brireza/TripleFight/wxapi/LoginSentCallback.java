/*
 * The final step after the avatar upload for a new account. It logs the stored WeChat code and
 * posts MT_Nav_Reg_clear on the event bus with no data. It then finishes the WXEntryActivity,
 * reached through the LoginCheckCallback.
 */
package com.brireza.TripleFight.wxapi;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.login.Action;

class LoginSentCallback implements Action {

	final LoginCheckCallback flow;

	LoginSentCallback(LoginCheckCallback flow) {
		this.flow = flow;

	}

	@Override
	public void execute() {
		Logger.log("--dev--", "sendMsg" + ModuleRegistry.getSettingsModule().getWxCode());
		EventBus.getInstance().post(MessageType.MT_Nav_Reg_clear, (EventData) null);

		this.flow.activity.finish();
	}
}
