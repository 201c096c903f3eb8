package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

/**
 * Runnable posted by MessageDispatcher.notifyRemoved; it calls onMessageRemoved on each listener
 * in the dispatcher's removed set.
 */
class NotifyRemovedTask implements Runnable {
    final MessageDispatcher owner;
    final ChatMessage message;

    NotifyRemovedTask(MessageDispatcher owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The set is read when the task runs, so it uses whatever listeners are registered at that
        // moment.
        for (MessageRemovedListener l : this.owner.removedListeners) {
            l.onMessageRemoved(this.message);
        }
    }
}
