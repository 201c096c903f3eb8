/*
 * Runnable posted by MessageDispatcher.notifyAdded. When it runs, it calls onMessageAdded on each
 * listener in the dispatcher's added set.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

class NotifyAddedTask implements Runnable {
    final MessageDispatcher owner;
    final ChatMessage message;

    NotifyAddedTask(MessageDispatcher owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The set is read when the task runs, so a listener registered after posting but before
        // running is also called.
        for (MessageAddedListener l : this.owner.addedListeners) {
            l.onMessageAdded(this.message);
        }
    }
}
