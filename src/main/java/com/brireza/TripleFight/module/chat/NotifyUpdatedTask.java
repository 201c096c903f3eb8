package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

/**
 * Runnable posted by MessageDispatcher.notifyUpdated; it calls onMessageUpdated on each listener
 * in the dispatcher's updated set.
 */
class NotifyUpdatedTask implements Runnable {
    final MessageDispatcher owner;
    final ChatMessage message;

    NotifyUpdatedTask(MessageDispatcher owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The set is read when the task runs, so it uses whatever listeners are registered at that
        // moment.
        for (MessageUpdatedListener l : this.owner.updatedListeners) {
            l.onMessageUpdated(this.message);
        }
    }
}
