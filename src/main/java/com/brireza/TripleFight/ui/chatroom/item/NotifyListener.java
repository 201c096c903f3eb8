/*
 * Media-module listener that turns a system message's room_notify JSON string into a NotifyMessage
 * and puts it at the front of the header's ticker.
 */
package com.brireza.TripleFight.ui.chatroom.item;

import com.brireza.TripleFight.module.chat.message.ChatMessage;
import com.brireza.TripleFight.module.push2.MessageListener;
import com.brireza.TripleFight.module.j.message.NotifyMessage;

class NotifyListener implements MessageListener {
  final BroadcastHeaderView owner;

  NotifyListener(BroadcastHeaderView owner) {
    this.owner = owner;
  }

  @Override
  public void onSystemMessage(ChatMessage msg) {
    String text = msg.getContentJson().optString("room_notify");
    // optString returns an empty string when the key is missing, so messages without a room notify
    // are ignored.
    if(!"".equals(text)) {
      NotifyMessage notifyMessage = new NotifyMessage();
      notifyMessage.parseJson(text);
      owner.addBroadcast(notifyMessage);
    }
  }
}
