/*
 * Runnable posted by showHint. It hides every child of the header frame and requests the first
 * page of room notices again, so the ticker reappears only if that response holds notices.
 */
package com.brireza.TripleFight.ui.chatroom.item;

import com.brireza.TripleFight.modules.ModuleRegistry;

class HintHideTask implements Runnable {
  final BroadcastHeaderView owner;

  HintHideTask(BroadcastHeaderView owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.frameLayout.hideAll();
    ModuleRegistry.getChatModule().getSecRoomNotices(ModuleRegistry.getUserCenterModule().getRoomInfo().getTag(), 1, owner);
  }
}
