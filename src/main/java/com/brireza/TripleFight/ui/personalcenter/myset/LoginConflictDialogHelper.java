/*
 * Logs the user out and shows a non-cancellable notice when the account is invalid or the device
 * check fails. The notice's confirm button hands off to LogoutConfirmClickListener.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.content.Context;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;

/**
 * 异地登陆账号无效帮助类
 */
public class LoginConflictDialogHelper
{
    private void showDialog(Context context, String message)
    {
        // Only a logged-in session gets the notice, so conflict reports that arrive after logout
        // show nothing.
        if (App.loggedIn)
        {
            App.logout();
            ConfirmDialog dialog = new ConfirmDialog(this, context);
            dialog.setTitleText("提示").setSubtitleText(message).setRightButton("确定", new LogoutConfirmClickListener(this, dialog, context));
            // Not cancellable, so the confirm button is the way out of the notice.
            dialog.setCancelable(false);
            dialog.applyContentView();
        }
    }

    public void showInvalidAccountDialog(Context context)
    {
        showDialog(context, "账号无效，请重新登录。");
    }

    public void checkLoginConflict(Context context, String uid)
    {
        if (!ModuleRegistry.getAppModule().matchesDeviceId(uid))
        {
            showDialog(context, "您的账号在另一台设备登录！");
        }
    }
}
