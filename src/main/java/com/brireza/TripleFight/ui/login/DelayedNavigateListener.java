/*
 * Reacts to a network response by choosing the next screen. It passes the chosen navigation action
 * to LoadingDialog.dismissDelayed with the value 1000.
 */
package com.brireza.TripleFight.ui.login;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LoadingDialog;

class DelayedNavigateListener implements ResponseCallback {
    final AccountCheckCallback owner;

    DelayedNavigateListener(AccountCheckCallback owner) {
        this.owner = owner;
    }

    public void onResponse(Response response) {
        // The response content is not examined. The branch depends only on isGuideComplete(): true
        // picks DelayedFinishCallback (register info), and false picks DelayedChatRoomCallback
        // (chat room).
        if (ModuleRegistry.getSettingsModule().isGuideComplete()) {
            LoadingDialog.dismissDelayed(1000, new DelayedFinishCallback(this));
        } else {
            LoadingDialog.dismissDelayed(1000, new DelayedChatRoomCallback(this));
        }
    }
}
