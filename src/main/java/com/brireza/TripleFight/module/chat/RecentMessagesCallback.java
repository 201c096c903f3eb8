/*
 * Callback for recent room messages. After the flag step, it parses the response through
 * ChatManager and notifies the key's listeners with a null whisper id and isNew set to true.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

import java.util.List;

class RecentMessagesCallback implements ResponseCallback {
    final ChatManager owner;
    final String key;

    RecentMessagesCallback(ChatManager manager, final String key) {
        this.owner = manager;
        this.key = key;
    }

    @Override
	public void onResponse(final Response response) {
        // The recent flag is set once the first-load call succeeded; failures and other
        // endpoints leave it as it was.
        if (response.isSuccess() && response.getEndpoint() == ApiEndpoint.firstRecentRoomMessages) {
            ModuleRegistry.getDataModule().putBoolean2(this.owner.getRecentTagKey(),
                    true);
        }
        // Parsing runs for failed responses too; only a null result from parseMessages skips
        // notification.
        List<ChatMessage> msgs = this.owner.parseMessages(response);
        if (msgs != null) {
            this.owner.notifyMessages(this.key, null, true, msgs);
        }
    }
}
