// Stand-in for the maker's framework (com.juxin.*): a frame the app sends to the IM server (format
// in com.juxin.mumu.bean.tcp.TcpConnection), with groupType 0. Written from its callers.
package com.juxin.mumu.module.service;

import com.juxin.mumu.bean.tcp.TcpHeader;

import java.nio.charset.StandardCharsets;

public class ChatTCPData {

    private final long msgId;
    private final long sender;
    private final String content;

    public ChatTCPData(long msgId, long sender, String content) {
        this.msgId = msgId;
        this.sender = sender;
        this.content = content;
    }

    public byte[] toBytes() {
        return TcpHeader.frame(msgId, 0, sender, content.getBytes(StandardCharsets.UTF_8));
    }
}
