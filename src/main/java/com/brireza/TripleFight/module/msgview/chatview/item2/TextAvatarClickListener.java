/*
 * Click handler for a text message's head image: each click passes the bound ButtonInfo's command
 * and tip to the media module's handleCommand, together with 0L and false.
 */
package com.brireza.TripleFight.module.msgview.chatview.item2;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.message.element.ButtonInfo;

class TextAvatarClickListener implements View.OnClickListener {

	final TextMessageView owner;
	final ButtonInfo message;

	TextAvatarClickListener(TextMessageView owner, ButtonInfo message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		ModuleRegistry.getMediaModule().handleCommand(message.getCmd(), message.getTip(), 0L, false);
	}
}
