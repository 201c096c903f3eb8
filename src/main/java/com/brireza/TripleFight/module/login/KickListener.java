/*
 * Checks every chat message added through the dispatcher. For messages of type "kick", it reads
 * "imei" from the content JSON and passes it to the login conflict helper.
 */
package com.brireza.TripleFight.module.login;

import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.MessageAddedListener;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

class KickListener implements MessageAddedListener {
    final SettingsModule settingsModule;

    KickListener(SettingsModule settingsModule) {
        this.settingsModule = settingsModule;
    }

    @Override
    public void onMessageAdded(ChatMessage msg) {
        if ("kick".equals(msg.getType())) {

            // optString gives an empty string when "imei" is missing, and that empty value is
            // still passed on.
            String imei = msg.getContentJson().optString("imei");
            settingsModule.loginConflictHelper.checkLoginConflict(App.getContext(), imei);
        }
    }
}
