/*
 * Receives profile lookup results and passes each successful UserInfo to the owning ChatAdapter's
 * cacheInstance; a false result returns without touching the adapter.
 */
package com.brireza.TripleFight.module.msgview.chatview;

import com.brireza.TripleFight.module.chat.ProfileListener;
import com.brireza.TripleFight.module.message.profile.UserInfo;

class ChatAdapterListener implements ProfileListener {

    final ChatAdapter adapter;

    ChatAdapterListener(ChatAdapter ca) { adapter = ca; }

    @Override public void onProfile(boolean result, final UserInfo userInfo) {
        if (!result) return;
        adapter.cacheInstance(userInfo);
    }
}
