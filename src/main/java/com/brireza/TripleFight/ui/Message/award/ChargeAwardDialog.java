/*
 * Dialog body for an award delivered as a code. With status 0 the user enters an 11-digit phone
 * number that is submitted for the merchant; with a positive status the input is hidden and the
 * status is loaded. After a successful submit, ChargeSubmitCallback reloads the status, and
 * ChargeAwardStatusCallback writes the status, code and phone back into the fields and calls
 * applyStatus, which locks the inputs and reveals the code row.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.baseui.LoadingDialog;

public class ChargeAwardDialog extends LayoutHolder {

	/**
	 * Written by ChargeAwardStatusCallback and read by applyStatus as an AwardHolderState ordinal,
	 * so it must be a valid index there.
	 */
	int status;
	private int merchantId;
	private LinearLayout contentLayout;
	private LinearLayout codeLayout;
	private LinearLayout inputLayout;
	private TextView statusText;
	private FinishCallback callback;
	private Button submitButton;
	
	EditText phoneInput;
	EditText codeInput;

	public ChargeAwardDialog(Context context, int status, int merchantId, FinishCallback callback) {
		super(context);
		this.status = -1;
		inflateLayout(R.layout.dialog_get_award);
		this.merchantId = merchantId;
		this.status = status;
		this.callback = callback;
		initViews();
	}

	private void initViews() {
		this.codeLayout = (LinearLayout) findView(R.id.layout_award_detail_code);
		this.codeInput = ((EditText) findView(R.id.input_award_detail_code));
		this.contentLayout = ((LinearLayout) findView(R.id.layout_award_detail));
		this.inputLayout = ((LinearLayout) findView(R.id.layout_award_detail_input));
		this.statusText = ((TextView) findView(R.id.text_award_detail_status));
		this.phoneInput = ((EditText) findView(R.id.input_award_detail_phone));
		this.submitButton = ((Button) findView(R.id.btn_award_detail_confirm));
		this.contentLayout.setVisibility(View.VISIBLE);
		if (this.status == 0) {
			this.inputLayout.setVisibility(View.VISIBLE);
			this.submitButton.setOnClickListener(new ChargeSubmitListener(this));
			applyStatus();
		} else if (this.status > 0) {
			this.inputLayout.setVisibility(View.GONE);
			LoadingDialog.show(this.context, "正在加载");
			loadStatus();
		}
	}

	/**
	 * Submits through setAwardJD; on success ChargeSubmitCallback calls loadStatus, so the dialog
	 * refreshes from the server.
	 */
	final void submitPhone() {
		// Only an 11-digit mobile number is accepted
		if ((!TextUtils.isEmpty(this.phoneInput.getText().toString())) && (this.phoneInput.getText().toString().length() == 11)) {
			LoadingDialog.show(this.context, "正在加载");
			ModuleRegistry.getChatModule().setAwardJD(this.merchantId, this.phoneInput.getText().toString(),
					new ChargeSubmitCallback(this));
		} 
		else {
			ToastUtils.show("为了能给您正确充值，请输入您准确的手机号！");
		}
	}

	final void loadStatus() {
		// ChargeAwardStatusCallback closes the loading dialog on both success and failure.
		ModuleRegistry.getChatModule().getAwardInfoJD(this.merchantId, new ChargeAwardStatusCallback(this));
	}

	final void applyStatus() {
	    // An ordinal lookup as in CardAwardDialog; constants other than the three listed leave the
	    // views untouched.
	    AwardHolderState holderState = AwardHolderState.values()[this.status];
	    switch (holderState) {
	        case OVER:
	            lockInputs();
	            showCode();
	            break;
	        case WAITFOR:
	        case HAVEHOLDER:
	            lockInputs();
	            showCode();
	            // The hint shows only while codeInput is empty, and ChargeAwardStatusCallback
	            // fills its text only at status 3.
	            codeInput.setHint("正在发货，请耐心等候");
	            break;
	    }
	}

	private void lockInputs() {
		// Both fields stop taking typed keys, but selection is disabled only on the phone field,
		// not on the code field.
		this.phoneInput.setKeyListener(null);
		this.codeInput.setKeyListener(null);
		GetGameAwardAct.disableTextSelection(this.phoneInput);
		this.inputLayout.setVisibility(View.GONE);
	}

	private void showCode() {
		this.codeLayout.setVisibility(View.VISIBLE);
	}
}
