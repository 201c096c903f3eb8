/*
 * Dialog body for a phone-recharge award. With status 0 it shows an input for an 11-digit phone
 * number, looks up the number's carrier area once 11 characters are typed, and submits the number
 * for the merchant. With a positive status it hides the input and loads the current status from
 * the server through ChargeStatusCallback. applyStatus maps the status to an AwardHolderState by
 * ordinal, and the class is its own TextWatcher and the ResponseCallback for the carrier-area
 * lookup.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.personalcenter.myAccountInfo.PrizePhoneWrite;

public class CardAwardDialog extends LayoutHolder implements TextWatcher, ResponseCallback {

	/**
	 * Package-private so the response callbacks can change it; applyStatus uses it as an index
	 * into AwardHolderState.values(), so it must be a valid ordinal when that runs.
	 */
	int status;	
	private int merchantId;
	private LinearLayout panel;
	private LinearLayout contentLayout;
	private LinearLayout inputLayout;
	private TextView statusText;
	FinishCallback callback;
	private Button submitButton;
	
	EditText phoneInput;
	TextView hintText;

	public CardAwardDialog(Context context, int status, int merchantId, FinishCallback callback) {
		super(context);
		this.status = -1;
		inflateLayout(R.layout.dialog_get_award);
		this.merchantId = merchantId;
		this.status = status;
		this.callback = callback;
		initViews();
	}

	private void initViews() {
		this.panel = (LinearLayout) findView(R.id.panel);
		this.hintText = (TextView) findView(R.id.hint);
		this.contentLayout = ((LinearLayout) findView(R.id.layout_award_detail));
		this.inputLayout = ((LinearLayout) findView(R.id.layout_award_detail_input));
		this.statusText = ((TextView) findView(R.id.text_award_detail_status));
		this.phoneInput = ((EditText) findView(R.id.input_award_detail_phone));
		this.submitButton = ((Button) findView(R.id.btn_award_detail_confirm));
		this.contentLayout.setVisibility(View.VISIBLE);
		// A negative status matches neither branch, so no listener is attached and nothing is
		// loaded.
		if (this.status == 0) {
			this.inputLayout.setVisibility(View.VISIBLE);
			this.submitButton.setOnClickListener(new PrepaidCardClickListener(this));
			this.phoneInput.addTextChangedListener(this);
			applyStatus();
		} else if (this.status > 0) {
			this.inputLayout.setVisibility(View.GONE);
			LoadingDialog.show(this.context, "正在加载");
			loadStatus();
		}
	}

	/**
	 * An empty field fails the first check and, for example, a 10- or 12-character entry fails the
	 * length check; both end in the toast without a request.
	 */
	final void submitCharge() {
		// Only an 11-digit mobile number is accepted
		if ((!TextUtils.isEmpty(this.phoneInput.getText().toString())) && (this.phoneInput.getText().toString().length() == 11)) {
			LoadingDialog.show(this.context, "正在加载");
			ModuleRegistry.getChatModule().setAwardPhone(this.merchantId, this.phoneInput.getText().toString(),
					new AwardInfoCallback(this));
		} 
		else {
			ToastUtils.show("为了能给您正确充值，请输入您准确的手机号！");
		}
	}

	/**
	 * Asks for the phone award info of merchantId; ChargeStatusCallback receives the reply.
	 */
	final void loadStatus() {
		ModuleRegistry.getChatModule().getAwardInfoPhone(this.merchantId,  new ChargeStatusCallback(this));
	}

	final void applyStatus() {
		// The lookup is by ordinal, so status must follow the declaration order of
		// AwardHolderState; a value outside it throws ArrayIndexOutOfBoundsException.
		AwardHolderState holderState = AwardHolderState.values()[this.status];
		// Constants not listed below leave the views unchanged.
		switch (holderState) {
		case OVER:
			lockInput();
			showPanel();
			break;
		// WAITFOR and HAVEHOLDER share one branch, which also shows the in-progress hint.
		case WAITFOR:
		case HAVEHOLDER:
            lockInput();
            showPanel();
            this.hintText.setText("正在充值中，请耐心等候");
            break;
		}
	}

	private void lockInput() {
		// A null key listener stops the field from taking typed input before the input row is
		// hidden.
		this.phoneInput.setKeyListener(null);
		GetGameAwardAct.disableTextSelection(this.phoneInput);
		this.inputLayout.setVisibility(View.GONE);
	}

	private void showPanel() {
		this.panel.setVisibility(View.VISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// At 11 characters the carrier area is fetched, as on PrizePhoneWrite
		if (s.length() == 11)
			ModuleRegistry.getPaymentModule().fetchPhoneArea(s.toString(), this);
	}

	@Override
	public void onResponse(Response response) {
		// Failed carrier lookups are ignored, so the status text keeps its previous value.
		if (!response.isSuccess())
			return;
		// The reply's res object is turned into display text by PrizePhoneWrite.fullArea.
		this.statusText.setText(PrizePhoneWrite.fullArea(response.getResponseJson().optJSONObject("res")));
	}
}
