/*
 * Handles the submit button on the new-password screen. It copies both fields into the activity,
 * and if the check allows it, shows a loading dialog and sends the new password with the stored
 * phone and code.
 */
package com.brireza.TripleFight.ui.login;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;

class SubmitPasswordClickListener implements View.OnClickListener {
    final UserNewPwdAct owner;

    SubmitPasswordClickListener(UserNewPwdAct owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // The values are stored on the activity instead of in local variables, so they persist
        // there after the click.
        this.owner.newPassword = this.owner.newPasswordEdit.getText().toString();
        this.owner.confirmPassword = this.owner.confirmPasswordEdit.getText().toString();
        // The request is sent only when validatePasswordMatch returns false. The status tip is
        // handed in so that method can report to it. The activity itself receives the response in
        // onResponse.
        if (!InputValidator.validatePasswordMatch(this.owner.statusTip, this.owner.newPassword, this.owner.confirmPassword)) {
            LoadingDialog.show(this.owner, "加载中...");
            ModuleRegistry.getSettingsModule().setNewPassword(this.owner.phone, this.owner.code, this.owner.newPassword, this.owner);
        }
    }
}
