/*
 * Click handler that BroadcastView installs for the entry it is currently showing. A click passes
 * the default button's command and data to the media module, then logs the entry found at the
 * captured position and the button.
 */
package com.brireza.TripleFight.ui.chatroom.item;

import android.view.View;

import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.j.message.ActionButton;
import com.brireza.TripleFight.modules.ModuleRegistry;

class BroadcastClickListener implements View.OnClickListener {
  final BroadcastView broadcastView;
  final ActionButton info;
  final int position;

  BroadcastClickListener(BroadcastView broadcastView, ActionButton info, int position) {
    this.broadcastView = broadcastView;
    this.info = info;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    ModuleRegistry.getMediaModule().handleCommand(info.getCmd(), info.getData(), 0L, false);
    // The position was fixed when the entry was shown; addItem later inserts at index 0, so this
    // lookup can then hit a different entry.
    Logger.debug(broadcastView.broadList.get(position));
    Logger.debug(info);
  }
}
