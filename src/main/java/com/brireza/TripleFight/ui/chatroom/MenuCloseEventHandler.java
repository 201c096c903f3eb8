/*
 * When the menu-close event arrives, switches the activity's sliding menu back to its content if
 * the menu is showing. When the menu is not showing, it does nothing.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;

/**
 * MT_SlidingMenu_Close: 关闭侧边栏，回到聊天室
 */
class MenuCloseEventHandler implements EventListener {
    final ChatRoomActivity activity;

    MenuCloseEventHandler(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(MessageType type, EventData data) {
        if (activity.getSlidingMenu().isMenuShowing()) {
            activity.getSlidingMenu().showContent();
        }
    }
}
