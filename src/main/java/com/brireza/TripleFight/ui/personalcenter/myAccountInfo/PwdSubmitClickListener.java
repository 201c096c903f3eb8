/*
 * Copies the three password fields into the activity, checks them, and then either warns or sends
 * the change to the settings module.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;

class PwdSubmitClickListener implements View.OnClickListener
{
    final UsersUpdatePwd activity;

    PwdSubmitClickListener(UsersUpdatePwd activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The values are stored on the activity before validation, and the activity is later
        // passed along with the request.
        activity.oldPassword = activity.oldPwdInput.getText().toString();
        activity.newPassword = activity.newPwdInput.getText().toString();
        activity.confirmPassword = activity.confirmInput.getText().toString();
        if (InputValidator.validatePasswordFields(activity.statusTip, activity.oldPassword, activity.newPassword, activity.confirmPassword))
        {
            return;
        }
        else if (activity.oldPassword.equals(activity.newPassword))
        {
            activity.statusTip.setWarning("新密码和原密码相同");
            activity.statusTip.show();
        }
        else
        {
            // Only the old password and the confirmation value are sent. After the request is
            // issued, forgetView is disabled and a loading dialog is shown.
            ModuleRegistry.getSettingsModule().updatePassword(activity.oldPassword, activity.confirmPassword, activity);
            activity.forgetView.setEnabled(false);
            LoadingDialog.show(activity, "正在更新密码...");
        }
    }
}
