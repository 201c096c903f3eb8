/*
 * Confirm action of the login conflict notice. It closes the dialog and, while the app is running,
 * switches to the service state, records logged-out in settings and opens the launch screen with
 * the task cleared.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.content.Context;
import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.AppState;
import com.brireza.TripleFight.ui.main.LaunchActivity;
import com.brireza.TripleFight.ui.utils.Navigator;

class LogoutConfirmClickListener implements android.view.View.OnClickListener
{
    final LoginConflictDialogHelper dialogHelper;

    final ConfirmDialog dialog;

    final Context context;

    LogoutConfirmClickListener(LoginConflictDialogHelper helper, ConfirmDialog dlg, Context ctx)
    {
        dialogHelper = helper;
        dialog = dlg;
        context = ctx;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();

        // After one pass the state is AS_Service, so a repeated call only dismisses the dialog.
        if (App.state == AppState.AS_Run)
        {
            App.state = AppState.AS_Service;
            ModuleRegistry.getSettingsModule().setLoggedIn(false);
            Navigator.openChatRoomClearTask(context, LaunchActivity.class);
        }
    }
}
