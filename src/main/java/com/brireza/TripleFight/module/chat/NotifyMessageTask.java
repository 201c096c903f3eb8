/*
 * Runnable that delivers one message to the two given listener sets and then to the ChatManager's
 * listeners, and after that feeds the chat updater. A message with a whisper id is reported as
 * updated. It is also reported as added when it is a whisper-type chat from another user. A
 * present with a whisper id but no channel id also goes to the chat module's callback. Every
 * message from another user is reported as received at the end.
 */
package com.brireza.TripleFight.module.chat;

import android.text.TextUtils;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.chat.message.MessageType;

import java.util.Set;

class NotifyMessageTask implements Runnable {
    final ChatManager owner;
    final Set listeners;
    final boolean isNew;
    final ChatMessage message;
    final Set secondListeners;

    NotifyMessageTask(ChatManager manager, Set listeners, boolean isNew,
            ChatMessage message, Set listeners2) {
        this.owner = manager;
        this.listeners = listeners;
        this.isNew = isNew;
        this.message = message;
        this.secondListeners = listeners2;
    }

    @Override
    public void run() {
        if (this.listeners != null) {
            for (MessageListener listener : (Set<MessageListener>) this.listeners) {
                listener.onMessage(this.isNew, this.message);
            }
        }
        if (this.secondListeners != null) {
            for (MessageListener listener : (Set<MessageListener>) this.secondListeners) {
                listener.onMessage(this.isNew, this.message);
            }
        }
        for (MessageListener listener : this.owner.listeners) {
            listener.onMessage(this.isNew, this.message);
        }
        // A message with an empty whisper id skips the update, add and present steps and goes
        // straight to the received check.
        if (!TextUtils.isEmpty(this.message.getWhisperId())) {
            if (ChatType.whisper.toString().equals(this.message.getChatType())) {
                this.owner.chatUpdater.notifyUpdated(this.message);
                // Comparing App.uid with the sender uid tells others' messages apart: the user's
                // own whispers are updated but not added.
                if (App.uid != this.message.getSenderUid()) {
                    this.owner.chatUpdater.notifyAdded(this.message);
                }
            } else {
                this.owner.chatUpdater.notifyUpdated(this.message);
            }
            if (TextUtils.isEmpty(this.message.getChannelId())
                    && MessageType.give_present.toString().equals(this.message.getType())) {
                ModuleRegistry.getChatModule().notifyCallback(this.isNew,
                        this.message.getWhisperId(), this.message);
            }
        }
        if (App.uid != this.message.getSenderUid()) {
            this.owner.chatUpdater.notifyReceived(this.message);
        }
    }
}
