package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

/**
 * Runnable posted by MessageDispatcher.notifyReceived; it calls onMessageReceived on each listener
 * in the dispatcher's received set.
 */
class NotifyReceivedTask implements Runnable {
    final MessageDispatcher owner;
    final ChatMessage message;

    NotifyReceivedTask(MessageDispatcher owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The set is read when the task runs, so it uses whatever listeners are registered at that
        // moment.
        for (MessageReceivedListener l : this.owner.receivedListeners) {
            l.onMessageReceived(this.message);
        }
    }
}
