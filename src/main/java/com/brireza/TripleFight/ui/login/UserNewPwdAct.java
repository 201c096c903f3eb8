/*
 * Runs the second step of password recovery. It takes the phone and code passed by UserFindPwdAct,
 * enables submit only when both password fields are filled, and returns to the login screen 2000
 * ms after the server accepts the new password.
 */
package com.brireza.TripleFight.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusTipView;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;

public class UserNewPwdAct extends BaseActivity implements TextWatcher, ResponseCallback {
    /**
     * code and phone come from the intent. The other fields are package-private because
     * SubmitPasswordClickListener reads and writes them.
     */
    String code;
    String confirmPassword;
    EditText confirmPasswordEdit;
    String newPassword;
    EditText newPasswordEdit;
    String phone;
    CustomStatusTipView statusTip;
    private Button submitButton;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_newpwd_act);
        // The intent extras are read before the views are bound. getStringExtra returns null for
        // an absent key, so phone or code can be null.
        inflateSlideMenu();
        getContentView();
    }

    private void inflateSlideMenu() {
        Intent intent = getIntent();
        // The keys must match those written by NavigateToNewPwdRunnable.
        this.phone = intent.getStringExtra("phone");
        this.code = intent.getStringExtra("code");
    }


    private void getContentView() {
        showTitleBar(R.id.title_bar, "找回密码");
        this.statusTip = (CustomStatusTipView) findViewById(R.id.status_tip);
        this.newPasswordEdit = (EditText) findViewById(R.id.new_pwd_edit);
        this.confirmPasswordEdit = (EditText) findViewById(R.id.new_pwd_confirm);
        this.submitButton = (Button) findViewById(R.id.new_pwd_submit);
        this.newPasswordEdit.addTextChangedListener(this);
        this.confirmPasswordEdit.addTextChangedListener(this);
        this.submitButton.setOnClickListener(new SubmitPasswordClickListener(this));
    }

    /**
     * Receives the response to setNewPassword, which SubmitPasswordClickListener sent with this
     * activity as the callback.
     */
    public void onResponse(Response response) {
        LoadingDialog.dismiss();
        if (response.isOk()) {
            this.statusTip.setOK("设置新密码成功！");
            this.statusTip.show();
            // The 2000 ms delay leaves the success tip on screen before the login screen opens.
            new Handler().postDelayed(new NavigateToLoginRunnable(this), 2000);
            return;
        }
        this.statusTip.setWarning(InputValidator.orNetworkError(response.getMessage()));
        this.statusTip.show();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Both fields share this watcher and are read fresh each time. Example: filling only the first
     * field keeps submit disabled.
     */
    public void afterTextChanged(Editable s) {
        String newPassword = this.newPasswordEdit.getText().toString();
        String confirmPassword = this.confirmPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            this.submitButton.setEnabled(false);
        } else {
            this.submitButton.setEnabled(true);
        }
    }
}
