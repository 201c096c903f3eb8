/*
 * Bridges the sliding menu's open callback onto the event bus. Each time the menu opens, it posts
 * the open-sidebar message with no data, so any listener registered for that message type can
 * react.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.third.slidemenu.SlidingMenu;

/**
 * 侧边栏打开时通知在线列表
 */
class MenuOpenListener implements SlidingMenu.OnOpenListener {
    final ChatRoomActivity activity;

    MenuOpenListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        // No payload is sent, so handlers of this message receive null data.
        EventBus.getInstance().post(MessageType.MT_SlidingMenu_Open, (EventData) null);
    }
}
