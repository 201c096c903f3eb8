/*
 * When the sliding menu closes, posts MT_SlidingMenu_Close on the shared EventBus with null data.
 * Anything listening for that type is told of the close.
 */
package com.brireza.TripleFight.ui.chatroom;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.third.slidemenu.SlidingMenu;

/**
 * 侧边栏关闭时发出通知
 */
class MenuCloseListener implements SlidingMenu.OnCloseListener {
    final ChatRoomActivity activity;

    MenuCloseListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        EventBus.getInstance().post(MessageType.MT_SlidingMenu_Close, (EventData) null);
    }
}
