package com.brireza.TripleFight.module.utils;

import java.util.WeakHashMap;

/**
 * 发言频率限制：同一个聊天两次发言至少间隔MIN_INTERVAL毫秒
 */
public class MessageLimiter {

    private static final long MIN_INTERVAL = 1000;

    private static MessageLimiter instance = null;

    // 聊天 -> 上次允许发言的时间
    private WeakHashMap<Object, Long> lastSendTimes = new WeakHashMap<Object, Long>();

    public static synchronized MessageLimiter getInstance() {
        if (instance == null) {
            instance = new MessageLimiter();
        }
        return instance;
    }

    /**
     * 现在能否在这个聊天里发言；允许时记下时间
     */
    public synchronized boolean isAllowed(Object chat) {
        long now = System.currentTimeMillis();
        Long last = lastSendTimes.get(chat);
        if (last != null && now - last < MIN_INTERVAL) {
            return false;
        }
        lastSendTimes.put(chat, now);
        return true;
    }
}
