/*
 * Process-wide dispatcher that fans chat message events out to four listener sets. Each notify
 * method logs the message and posts a task to the EventBus. When that task runs, it walks the
 * matching set and calls each listener. The sets are LinkedHashSets, so listeners are called in
 * the order they were registered.
 */
package com.brireza.TripleFight.module.chat;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.chat.message.ChatMessage;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class MessageDispatcher {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static MessageDispatcher instance = null;
    Set<MessageReceivedListener> receivedListeners = new LinkedHashSet<>();
    Set<MessageRemovedListener> removedListeners = new LinkedHashSet<>();
    Set<MessageUpdatedListener> updatedListeners = new LinkedHashSet<>();
    Set<MessageAddedListener> addedListeners = new LinkedHashSet<>();

    public static MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    public void clear() {
    }

    /**
     * Nothing to start: each change is posted as a task on the EventBus when it happens.
     */
    public void start() {
    }

    public void notifyReceived(ChatMessage message) {
        Logger.log(message);
        EventBus.getInstance().post(new NotifyReceivedTask(this, message));
    }

    public void notifyUpdated(ChatMessage message) {
        Logger.log(message);
        EventBus.getInstance().post(new NotifyUpdatedTask(this, message));
    }

    public void notifyRemoved(ChatMessage message) {
        Logger.log(message);
        EventBus.getInstance().post(new NotifyRemovedTask(this, message));
    }

    public void notifyAdded(ChatMessage message) {
        Logger.log(message);
        EventBus.getInstance().post(new NotifyAddedTask(this, message));
    }

    /**
     * Registers l at most once. The loop compares by reference, so the same object added twice is
     * stored once. The set's own add would also drop a listener equal to one already present.
     */
    public void addAddedListener(MessageAddedListener l) {
        synchronized (this.addedListeners) {
            if (this.addedListeners != null) {
                Iterator iterator = this.addedListeners.iterator();
                boolean found = false;
                while (iterator.hasNext()) {
                    MessageAddedListener existing = (MessageAddedListener) iterator.next();
                    if (existing != null && existing == l) {
                    	found = true;
                    	break;
                    }
                }
                if (!found) {
                    this.addedListeners.add(l);
                }
            }
        }
    }
}
