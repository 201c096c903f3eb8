/*
 * Scheduled by LaunchActivity.navigateNext when no one is logged in. It opens the login screen and
 * finishes the launch activity.
 */
package com.brireza.TripleFight.ui.main;

import com.brireza.TripleFight.common.util.DelayedAction;
import com.brireza.TripleFight.ui.utils.Navigator;

class ExitCallback implements DelayedAction {

    final LaunchActivity activity;

    ExitCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        Navigator.openLogin(activity);
        activity.finish();
    }
}
