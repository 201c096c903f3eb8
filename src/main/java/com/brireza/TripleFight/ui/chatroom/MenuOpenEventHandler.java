/*
 * Reacts to the open-sidebar event by opening the chat room's sliding menu, and does nothing when
 * the menu is already showing.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;

/**
 * MT_SlidingMenu_Open: 打开侧边栏（已打开时不变）
 */
class MenuOpenEventHandler implements EventListener {
    final ChatRoomActivity activity;

    MenuOpenEventHandler(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(MessageType type, EventData data) {
        // The check keeps a repeated event from calling showMenu again on a menu that is already
        // open.
        if (!activity.getSlidingMenu().isMenuShowing()) {
            activity.getSlidingMenu().showMenu();
        }
    }
}
