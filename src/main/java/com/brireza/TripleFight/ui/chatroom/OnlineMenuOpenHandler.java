/*
 * On any event from the bus, restarts the online fragment's loading through onLoadStart, whatever
 * the message type or data.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;

/**
 * 侧边栏打开时刷新在线用户列表（从第一页开始）
 */
class OnlineMenuOpenHandler implements EventListener {
    final OnlineFragment fragment;

    OnlineMenuOpenHandler(OnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(MessageType type, EventData data) {
        fragment.onLoadStart();
    }
}
