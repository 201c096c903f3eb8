/*
 * Supplies the chat type string given to messages that legacy clients cannot show.
 */
package com.brireza.TripleFight.module.chat.message;

/**
 * 消息的显示方式.
 */
public class DisplayType {

    /**
     * 旧版本(版本号480及以下)不能显示的消息使用的聊天类型: "hide" 的消息不进入会话列表.
     */
    public static String getLegacyType() {
        return "hide";
    }
}
