/*
 * Runs the first step of password recovery. It sends a code to a phone, runs a 60-second resend
 * countdown and checks the entered code. Send and check requests share one onResponse, which uses
 * the endpoint to tell them apart. A successful check passes phone and code on to UserNewPwdAct.
 */
package com.brireza.TripleFight.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusTipView;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.ui.utils.InputValidator;

public class UserFindPwdAct extends BaseActivity implements TextWatcher, View.OnClickListener, ResponseCallback {
    /**
     * Created in the constructor, before onCreate, so it exists before any CountdownThread can
     * post to it. It is bound to the looper of the thread that constructs the activity.
     */
    Handler countdownHandler;
    /**
     * Package-private because NavigateToNewPwdRunnable reads them. Both are overwritten on each
     * submit click.
     */
    String code;
    String phone;
    /**
     * Package-private so CountdownHandler can change its label and enabled state.
     */
    Button sendCodeButton;
    private CustomStatusTipView statusTip;
    private Button submitButton;

    public UserFindPwdAct() {
        this.countdownHandler = new CountdownHandler(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_findpass_act);
        // getContentView only sets the title bar. inflateSlideMenu binds the fields and buttons
        // that every later callback depends on.
        getContentView();
        inflateSlideMenu();
    }

    private EditText phoneEdit;
    private EditText codeEdit;

    private CountdownThread countdownThread;

    private void inflateSlideMenu() {
        this.statusTip = (CustomStatusTipView) findViewById(R.id.status_tip);
        this.sendCodeButton = (Button) findViewById(R.id.find_pwd_send_code);
        this.submitButton = (Button) findViewById(R.id.find_pwd_submit);
        this.phoneEdit = (EditText) findViewById(R.id.find_pwd_phone);
        this.codeEdit = (EditText) findViewById(R.id.find_pwd_code);
        this.sendCodeButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.phoneEdit.addTextChangedListener(this);
        this.codeEdit.addTextChangedListener(this);
    }


    private void getContentView() {
        showTitleBar(R.id.title_bar, "找回密码");
    }

    public void onResponse(Response response) {
        LoadingDialog.dismiss();
        // Every response dismisses the loading dialog first. Responses from endpoints other than
        // these two do nothing else.
        if (response.getEndpoint() == ApiEndpoint.sendCodeFindPwd) {
            if (response.isOk()) {
                // start the resend countdown unless one is still running
                if (this.countdownThread == null || this.countdownThread.getState() == Thread.State.TERMINATED) {
                    this.countdownThread = new CountdownThread(this);
                    this.countdownThread.start();
                }
            } else {
                // The button was disabled when sending, so a failed send re-enables it to allow a
                // retry.
                this.sendCodeButton.setEnabled(true);
                this.statusTip.setWarning(InputValidator.orNetworkError(response.getMessage()));
                this.statusTip.show();
            }
        } else if (response.getEndpoint() != ApiEndpoint.checkCode) {
        } else {
            if (response.isOk()) {
                // optInt gives 0 when "exists" is absent. In that case, as with any value other
                // than 1 or 2, no tip is shown.
                int registered = response.getResponseJson().optInt("exists");
                if (registered == 1) {
                    this.statusTip.setOK("验证通过！");
                    this.statusTip.show();
                    // Moving to the next screen is delayed 2000 ms so the success tip is visible
                    // first.
                    new Handler().postDelayed(new NavigateToNewPwdRunnable(this), 2000);
                    return;
                } else if (registered == 2) {
                    this.statusTip.setWarning("验证失败");
                    this.statusTip.show();
                    return;
                } else {
                    return;
                }
            }
            // This is reached only when the check request itself failed. orNetworkError turns the
            // server message into the warning text.
            this.statusTip.setWarning(InputValidator.orNetworkError(response.getMessage()));
            this.statusTip.show();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Both text fields share this watcher, so submit is enabled only when phone and code are both
     * non-empty.
     */
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(this.codeEdit.getText().toString())
                || TextUtils.isEmpty(this.phoneEdit.getText().toString())) {
            this.submitButton.setEnabled(false);
        } else {
            this.submitButton.setEnabled(true);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_pwd_send_code:
                // The phone is stored at send time. Submit stores the field's current text again
                // before the check.
                this.phone = this.phoneEdit.getText().toString();
                // The request is sent only when validatePhone returns false. The status tip is
                // passed in for that method to report to.
                if (!InputValidator.validatePhone(this.statusTip, this.phone)) {
                    LoadingDialog.show(this, "正在发送...");
                    // The button stays disabled until the countdown's final message or a failed
                    // response re-enables it.
                    this.sendCodeButton.setEnabled(false);
                    ModuleRegistry.getSettingsModule().sendFindPwdCode(this.phone, this);
                    return;
                }
                return;
            case R.id.find_pwd_submit:
                this.phone = this.phoneEdit.getText().toString();
                this.code = this.codeEdit.getText().toString();
                // An empty code is rejected here without a request. The submit button's enabled
                // state already needs both fields to be filled.
                if (TextUtils.isEmpty(this.code)) {
                    this.statusTip.setWarning("请填写验证码！");
                    this.statusTip.show();
                    return;
                }
                // The request is made before the dialog is shown. The dialog is dismissed when the
                // response reaches onResponse.
                ModuleRegistry.getSettingsModule().checkCode(this.phone, this.code, this);
                LoadingDialog.show(this, "正在验证...");
                return;
            default:
                return;
        }
    }
}
