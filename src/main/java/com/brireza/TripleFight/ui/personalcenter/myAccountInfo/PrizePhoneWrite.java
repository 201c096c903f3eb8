/*
 * Collects the phone number that a phone-credit prize is recharged to. The field is prefilled from
 * the number stored under prizePhone; once the text is exactly 11 characters long, submit is
 * enabled and the carrier area is looked up. onResponse tells the two endpoints apart: a
 * successful recharge-phone reply stores the number, opens the completion screen with the server's
 * info text and closes this screen, while a phone-area reply fills the area label. Any failure
 * shows the server message in the status tip.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomStatusTipView;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.ApiEndpoint;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.ui.utils.Navigator;

import org.json.JSONObject;

public class PrizePhoneWrite extends BaseActivity implements TextWatcher,
		ResponseCallback {
	EditText phoneInput;

	/**
	 * Starts as the stored number and is written back to prizePhone only after a successful
	 * recharge-phone reply.
	 */
	String savedPhone;

	private Button submitButton;

	/**
	 * Prize id from the launching intent, or -1 if it is absent.
	 */
	long prizeId;

	CustomStatusTipView statusTip;

	private TextView areaView;

	private void inflateSlideMenu() {
		prizeId = getIntent().getLongExtra("id", -1);

		statusTip = (CustomStatusTipView) findViewById(R.id.notePrizePhoneFailView);
		phoneInput = (EditText) findViewById(R.id.editPrizePhone);
		phoneInput.addTextChangedListener(this);

		areaView = (TextView) findViewById(R.id.editPhoneArea);

		submitButton = (Button) findViewById(R.id.btnPrizePhoneSubmit);
		// Stays disabled until afterTextChanged sees exactly 11 characters.
		submitButton.setEnabled(false);

		// With the empty default, no saved number leaves the field blank.
		savedPhone = ModuleRegistry.getDataModule().getString2("prizePhone", "");

		// 先直接预填手机号
		if (!TextUtils.isEmpty(savedPhone))
			phoneInput.setText(savedPhone);

		submitButton.setOnClickListener(new PrizePhoneClickListener(this));
	}

	@Override
	public void onResponse(Response response) {

		if (response.isSuccess()) {
			// One callback serves both the submit and the area lookup, so the endpoint decides
			// which branch runs.
			if (response.getEndpoint() == ApiEndpoint.setRechargePhone) {
				// 请求好之后, 才存进.
				ModuleRegistry.getDataModule().putString2("prizePhone", savedPhone);

				// The info text comes from res.info in the reply, and finish closes this screen
				// behind the completion screen.
				Navigator.openPrizeComplete(this, "领取奖品", response.getResponseJson().optJSONObject("res").optString("info"));
				finish();
			} else if (response.getEndpoint() == ApiEndpoint.phoneArea) {
				areaView.setVisibility(View.VISIBLE);

				areaView.setText(fullArea(response.getResponseJson().optJSONObject("res")));
			}
		} else {
			// A failed area lookup also ends up here, so it shows a warning even before anything
			// is submitted.
			statusTip.setWarning(response.getMessage());
			statusTip.show();
		}
	}

	/** The carrier area of a user/PhoneArea reply, as shown beside a phone number. */
	public static String fullArea(JSONObject res) {
		String province = res.optString("province");
		String city = res.optString("city");
		String supplier = res.optString("supplier");

		String fullArea;
		// A province equal to its city is named once: province A, city A and supplier S give AS,
		// while province A, city B give ABS. An empty province always takes the three-part form.
		if (!TextUtils.isEmpty(province) && province.equals(city)) {
			fullArea = province + supplier;
		} else {
			fullArea = province + city + supplier;
		}
		return fullArea;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the soft keyboard along with the screen, so the number can be typed at once.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		setContentView(R.layout.page_prizephone);
		showTitleBar(R.id.backButton, "设置充值号码");
		inflateSlideMenu();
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
		// Each time the text becomes exactly 11 characters, submit is enabled and a new lookup is
		// sent; any other length, including 12, disables submit.
		if (s.length() == 11) {
			submitButton.setEnabled(true);

			ModuleRegistry.getPaymentModule().fetchPhoneArea(
					phoneInput.getText().toString(), this);
		}
		else {
			submitButton.setEnabled(false);
		}
	}
}
