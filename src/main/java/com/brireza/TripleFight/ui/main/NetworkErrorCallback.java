/*
 * Runs after delayMillis when navigateNext finds no network for a logged-in user. It opens login,
 * shows a network-unavailable toast, closes the loading dialog that navigateNext opened and
 * finishes the launch activity.
 */
package com.brireza.TripleFight.ui.main;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.common.util.DelayedAction;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.Navigator;

class NetworkErrorCallback implements DelayedAction {

    final LaunchActivity activity;

    NetworkErrorCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        Navigator.openLogin(activity);
        ToastUtils.show("网络不可用，请检查网络");
        LoadingDialog.dismiss();
        activity.finish();
    }
}
