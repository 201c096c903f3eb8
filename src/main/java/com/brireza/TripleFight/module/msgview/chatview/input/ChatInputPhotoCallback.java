/*
 * Sends the first picked image path as a picture message into the conversation of the owner's bar.
 */
package com.brireza.TripleFight.module.msgview.chatview.input;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.msgview.chatview.ChatAdapter;
import com.brireza.TripleFight.third.photoutils.PhotoPickCallback;

class ChatInputPhotoCallback implements PhotoPickCallback {

    final ChatInputImageHandler owner;

    ChatInputPhotoCallback(ChatInputImageHandler chatInputImageHandler) {
        owner = chatInputImageHandler;
    }

    @Override
    public void onPicked(String... picturePath) {
        // An empty pick sends nothing, and paths after the first are ignored.
        if (picturePath.length > 0) {
            ChatAdapter adapter = owner.bar.getChatInstance().adapter;
            ModuleRegistry.getBindingService().sendPicMessageFull(adapter.getChatMode(), adapter.getGroupId(), adapter.getUserId(), picturePath[0]);
        }
    }
}
