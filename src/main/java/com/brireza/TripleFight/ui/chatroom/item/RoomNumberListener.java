/*
 * EventBus listener that writes the event payload, cast to Integer, into the header's number text.
 * Events with no data are ignored, and any other payload type would fail the cast.
 */
package com.brireza.TripleFight.ui.chatroom.item;

import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;

class RoomNumberListener implements EventListener {
  final RoomHeaderView holder;
  RoomNumberListener(RoomHeaderView holder) {
    this.holder = holder;
  }

  @Override
  public void onEvent(MessageType messageType, EventData eventData) {
    if (eventData != null && eventData.getData() != null)
      holder.balanceText.setText(String.valueOf((Integer) eventData.getData()));
  }
}
