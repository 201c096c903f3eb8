/*
 * Phone-and-password login screen. onCreate reads a saved phone before it builds the views, so the
 * phone field can be prefilled. A TextWatcher then keeps the submit button enabled only while both
 * fields hold text. Submitting starts a first-login request with this activity as its callback. A
 * successful login reply starts a profile load, and the profile reply closes the loading dialog
 * after a delay; any failure shows a warning instead.
 */
package com.brireza.TripleFight.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusTipView;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.InputValidator;
import com.brireza.TripleFight.ui.utils.Navigator;

public class LoginAct extends BaseActivity implements TextWatcher,
		View.OnClickListener, ResponseCallback {

	private TextView registerLink;
	private EditText phoneEdit, passwordEdit;
	private Button loginButton;
	private CustomStatusTipView warningView;
	private String phone, password;
	
	private void bindListeners(){
		registerLink.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}
	
	private void loadSavedPhone(){
		// Falls back to an empty string, which initViews treats as no saved phone.
		phone = ModuleRegistry.getDataModule().getString2("phone", "");
	}
	
	private void initViews(){
		registerLink = (TextView) findViewById(R.id.login_register_link);
		phoneEdit = (EditText) findViewById(R.id.login_phone);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		loginButton = (Button) findViewById(R.id.login_submit);
		warningView = (CustomStatusTipView) findViewById(R.id.login_warning);
		// With a saved phone, focus moves to the password field and the cursor goes to the end of
		// its text, so typing continues there.
		if (TextUtils.isEmpty(phone)) {
			phoneEdit.setHint("输入手机号");
		}else{
			phoneEdit.setText(phone);
			passwordEdit.requestFocus();

			Editable ePassword = passwordEdit.getText();
			Selection.setSelection(ePassword, ePassword.length());
		}
		// The listeners are added after the prefill, so the setText above does not run
		// afterTextChanged, and the button keeps its layout state until the first edit.
		passwordEdit.addTextChangedListener(this);
		phoneEdit.addTextChangedListener(this);
	}
	
	private void initTitle(){
		setCloseButton(R.id.ab_bt_cancel);
		setTitleText("使用手机号登录");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		setContentView(R.layout.login);
		initTitle();
		// Must run before initViews, which reads phone.
		loadSavedPhone();
		initViews();
		bindListeners();
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String phoneStr = phoneEdit.getText().toString(), passwordStr = passwordEdit
				.getText().toString();
		// A filled phone with an empty password disables the button; text in both fields enables
		// it.
		if (!TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(passwordStr)) {
			loginButton.setEnabled(true);
		} else {
			loginButton.setEnabled(false);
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
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.login_register_link:
				Navigator.openFindPassword(LoginAct.this);
				break;
			case R.id.login_submit:
				phone = phoneEdit.getText().toString();
				password = passwordEdit.getText().toString();
				// The request is sent only when the validator returns false; the validator also
				// receives warningView along with the two values.
				if(!InputValidator.validatePhoneOrPassword(warningView, phone, password)){
					ModuleRegistry.getSettingsModule().firstLogin(phone, password, this);
					LoadingDialog.show(this, "正在登录...");
				}
				break;
		}
	}
	@Override
	public void onResponse(Response result) {
		if(result.isSuccess()){
			// Successful replies from any other endpoint fall through with no action.
			if(result.getEndpoint() == ApiEndpoint.appFirstLogin){
				LoadingDialog.show(this, "正在加载个人信息");
				ModuleRegistry.getUserCenterModule().loadMyInfo(this);
			}else if(result.getEndpoint() == ApiEndpoint.getMyInfo){
				LoadingDialog.dismissDelayed(1000, new LoginSuccessCallback(this));
			}
		}else{
			// The dialog is dismissed before the warning appears; the message passes through
			// InputValidator.orNetworkError first.
			LoadingDialog.dismiss();
			warningView.setWarning(InputValidator.orNetworkError(result.getMessage()));
			warningView.show();
		}
	}
}
