// Stand-in for the maker's framework (com.juxin.*): an IM message kept in the MessageCache until it
// can be handed on. Written from its callers.
package com.juxin.mumu.module.service;

public class CachedMessage {

    public final long msgId;
    public final boolean group;
    public final String tagId;
    public final long sender;
    public final String content;

    CachedMessage(long msgId, boolean group, String tagId, long sender, String content) {
        this.msgId = msgId;
        this.group = group;
        this.tagId = tagId;
        this.sender = sender;
        this.content = content;
    }
}
