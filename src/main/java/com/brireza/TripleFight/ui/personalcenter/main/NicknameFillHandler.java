/*
 * Turns a nickname filled in on the personal info page into a profile update request, and hands
 * the server's reply to NicknameSaveCallback.
 */
package com.brireza.TripleFight.ui.personalcenter.main;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.Message.award.AddressFillListener;

import java.util.HashMap;

class NicknameFillHandler implements AddressFillListener {

	final PersonalInfoView page;

	NicknameFillHandler(PersonalInfoView page) {
		this.page = page;
	}

	@Override
	public void fillAddressFields(String nick, String addrBar,
			String addrDetail) {

		HashMap<String, String> params = new HashMap<String, String>();

		String originNick = ModuleRegistry.getUserCenterModule().getUserInfo().getNickname();
		// An unchanged nickname adds nothing to params, so the size check below skips the request
		// entirely; nick must not be null here.
		if (!nick.equals(originNick)) {
			params.put("nickname", nick);
		}

		if (params.size() > 0) {
			ModuleRegistry.getUserCenterModule().updateMyInfo(
					params,  new NicknameSaveCallback(this, nick));
		}
	}
}
