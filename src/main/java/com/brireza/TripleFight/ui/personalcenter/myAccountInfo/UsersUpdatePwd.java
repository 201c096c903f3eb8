/*
 * Change-password screen. All three fields report to afterTextChanged, which enables submit only
 * while every field is non-empty; the submit and cancel listeners receive this activity. On a
 * successful reply it shows a success tip, logs the app out, sets the app state to AS_Service and
 * runs LaunchActivityRunnable three seconds later. On failure it shows the reply's message, passed
 * through InputValidator.orNetworkError.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.AppState;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusTipView;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.InputValidator;

public class UsersUpdatePwd extends BaseActivity implements TextWatcher,
		ResponseCallback {
	EditText oldPwdInput, newPwdInput, confirmInput;
	TextView forgetView;
	String oldPassword, newPassword, confirmPassword;
	private Button submitButton;

	CustomStatusTipView statusTip;

	private void inflateSlideMenu() {
		showTitleBar(R.id.backButton, "修改密码");

		oldPwdInput = (EditText) findViewById(R.id.userFillEditOldpwd);
		newPwdInput = (EditText) findViewById(R.id.userFillEditNewpwd);
		confirmInput = (EditText) findViewById(R.id.userFillEditConfirmnewpwd);
		submitButton = (Button) findViewById(R.id.btn_user_login);
		forgetView = (TextView) findViewById(R.id.btnCancel);

		statusTip = (CustomStatusTipView) findViewById(R.id.userFillFailView);

		oldPwdInput.addTextChangedListener(this);
		newPwdInput.addTextChangedListener(this);
		confirmInput.addTextChangedListener(this);

		submitButton.setOnClickListener(new PwdSubmitClickListener(this));
		forgetView.setOnClickListener(new PwdCancelClickListener(this));
	}

	@Override
	public void onResponse(Response response) {
		// The loading dialog is dismissed on both outcomes.
		LoadingDialog.dismiss();

		if (response.isSuccess()) {
			statusTip.setOK("修改密码成功!");
			statusTip.show();

			// 登出->待登录
			App.logout();
			// Logout and the state change happen at once; only the launch runnable waits, so the
			// success tip stays visible for 3000 ms.
			App.state = AppState.AS_Service;

			// 延迟 3 秒后执行
			Handler handler = new Handler();
			// A Handler built with no arguments is bound to the current thread's looper, so the
			// runnable runs on the thread that delivered this reply.
			handler.postDelayed(new LaunchActivityRunnable(this), 3000);
		} else {
			statusTip.setWarning(InputValidator.orNetworkError(response.getMessage()));
			statusTip.show();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// All three fields are read again on every change, because one watcher serves every field
		// and s alone does not show which field changed.
		String oldPwd = oldPwdInput.getText().toString();
		String newPwd = newPwdInput.getText().toString();
		String confirmPwd = confirmInput.getText().toString();

		// Only emptiness is checked here; whether the new password matches its confirmation is not
		// tested before submit is enabled.
		if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd)
				&& !TextUtils.isEmpty(confirmPwd)) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_changepassword);

		inflateSlideMenu();
	}
}
