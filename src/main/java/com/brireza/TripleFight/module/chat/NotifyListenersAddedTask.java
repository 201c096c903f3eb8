/*
 * Runnable that delivers a batch of messages to three listener groups in turn: the first set, the
 * second set, then the ChatManager's own listeners. The first two sets may be null and are then
 * skipped. The owner's set is walked with no null check, so it must exist.
 */
package com.brireza.TripleFight.module.chat;

import java.util.List;
import java.util.Set;

class NotifyListenersAddedTask implements Runnable {
    final ChatManager owner;
    final Set firstListeners;
    final boolean added;
    final List messages;
    final Set secondListeners;

    NotifyListenersAddedTask(ChatManager manager, Set listeners,
            boolean isNew, List messages, Set listeners2) {
        this.owner = manager;
        this.firstListeners = listeners;
        // The field named added holds the isNew argument and is passed through as the first
        // argument of onMessages.
        this.added = isNew;
        this.messages = messages;
        this.secondListeners = listeners2;
    }

    @Override
    public void run() {
        if (this.firstListeners != null) {
            for (MessageListener listener : (Set<MessageListener>) this.firstListeners) {
                listener.onMessages(this.added, this.messages);
            }
        }
        if (this.secondListeners != null) {
            for (MessageListener listener : (Set<MessageListener>) this.secondListeners) {
                listener.onMessages(this.added, this.messages);
            }
        }
        for (MessageListener listener : this.owner.listeners) {
            listener.onMessages(this.added, this.messages);
        }
    }
}
