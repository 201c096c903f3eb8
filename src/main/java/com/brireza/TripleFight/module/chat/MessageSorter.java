/*
 * Sorts the given list in place by getTime, oldest first. A null list is left alone, and equal
 * times keep their order because Collections.sort is stable.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.module.chat.message.ChatMessage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按消息时间从早到晚排序.
 */
public class MessageSorter {

    public static void sortByTime(List<ChatMessage> messages) {
        if (messages == null) return;
        Collections.sort(messages, new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage lhs, ChatMessage rhs) {
                return Long.compare(lhs.getTime(), rhs.getTime());
            }
        });
    }
}
