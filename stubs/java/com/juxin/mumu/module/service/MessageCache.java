// Stand-in for the maker's framework (com.juxin.*): holds IM messages, first in first out, that
// could not be handed to the app, until it is back. Written from its callers.
package com.juxin.mumu.module.service;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageCache {

    private static final MessageCache instance = new MessageCache();

    private final ConcurrentLinkedQueue<CachedMessage> queue = new ConcurrentLinkedQueue<CachedMessage>();

    public static MessageCache getInstance() {
        return instance;
    }

    public void add(long msgId, boolean group, String tagId, long sender, String content) {
        queue.add(new CachedMessage(msgId, group, tagId, sender, content));
    }

    /** The oldest message, taken out, or null when there is none. */
    public CachedMessage poll() {
        return queue.poll();
    }
}
