/*
 * Listens on the event bus for IM notify events. When an event's data is the integer 1, it asks
 * the settings module's login conflict helper to show the invalid-account dialog on the app
 * context.
 */
package com.brireza.TripleFight.module.login;

import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.EventListener;
import com.juxin.mumu.bean.event.MessageType;
import com.brireza.TripleFight.module.app.App;

class ImNotifyListener implements EventListener {
    final SettingsModule settingsModule;

   ImNotifyListener(SettingsModule settingsModule) {
        this.settingsModule = settingsModule;
    }

    @Override
    public void onEvent(MessageType type, EventData data) {
        if (MessageType.MT_App_IMNotify == type) {
            // The cast requires the event data to be an Integer, and any value other than 1 is
            // ignored.
            if (1 == (int) data.getData()) {
                settingsModule.loginConflictHelper.showInvalidAccountDialog(App.getContext());
            }
        }
    }
}
