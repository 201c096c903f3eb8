/*
 * Runnable that reports a batch of removed messages to three listener groups in turn: the first
 * set, the second set, then the ChatManager's own listeners. A null first or second set is
 * skipped. The owner's set is walked with no null check, so it must exist.
 */
package com.brireza.TripleFight.module.chat;

import java.util.List;
import java.util.Set;

class NotifyListenersRemovedTask implements Runnable {
    final ChatManager owner;
    final Set firstListeners;
    final boolean removed;
    final List messages;
    final Set secondListeners;

    NotifyListenersRemovedTask(ChatManager manager, Set listeners,
            boolean isRemoved, List removedmessages, Set listeners2) {
        this.owner = manager;
        this.firstListeners = listeners;
        // The removed field holds the isRemoved flag and is passed as the first argument of
        // onMessagesRemoved.
        this.removed = isRemoved;
        this.messages = removedmessages;
        this.secondListeners = listeners2;
    }

    @Override
    public void run() {
        if (this.firstListeners != null) {
            for (MessageListener l : (Set<MessageListener>) this.firstListeners) {
                l.onMessagesRemoved(this.removed, this.messages);
            }
        }
        if (this.secondListeners != null) {
            for (MessageListener l : (Set<MessageListener>) this.secondListeners) {
                l.onMessagesRemoved(this.removed, this.messages);
            }
        }
        for (MessageListener listener : this.owner.listeners) {
            listener.onMessagesRemoved(this.removed, this.messages);
        }
    }
}
