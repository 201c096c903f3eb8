/*
 * Holds no state; init only starts MessageCenter.
 */
package com.brireza.TripleFight.module.chat;

import com.brireza.TripleFight.chat.datacenter.MessageCenter;

/**
 * 本地消息存储: 启动消息中心的数据库线程(需要已登录, App.uid 不为0).
 */
public class MessageStore {

    public void init() {
        MessageCenter.init();
    }
}
