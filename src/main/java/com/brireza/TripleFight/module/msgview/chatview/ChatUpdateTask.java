/*
 * Runnable that applies a fetched profile to the chat UI. It first binds any pending message
 * through the adapter. It then tells the list adapter that its data changed, and passes the
 * profile to the room listener if one is set.
 */
package com.brireza.TripleFight.module.msgview.chatview;

import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.message.profile.UserInfo;
import com.brireza.TripleFight.module.msgview.chatview.item.BaseChatMediaItem;

class ChatUpdateTask implements Runnable {

    final ChatAdapter adapter;
    final UserInfo profile;

    ChatUpdateTask(ChatAdapter ca, UserInfo info) { adapter = ca; profile = info;}

    @Override public void run() {
        if (adapter.pendingMessage != null) {
            // The casts depend on pendingMessage holding the ChatMessage in first and its item in
            // second.
            adapter.bindPendingMessage((ChatMessage) adapter.pendingMessage.first, (BaseChatMediaItem) adapter.pendingMessage.second);
        }
        adapter.getChatInstance().listAdapter.notifyDataSetChanged();

        // 更新聊天界面.
        if (adapter.roomListener != null)
            adapter.roomListener.onUserInfo(profile);
    }
}
