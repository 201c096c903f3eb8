/*
 * Shows the delivery or recharge details of one claimed prize. onCreate sets the title, shows a
 * loading dialog and binds the views, then requests the details for the prize id from the
 * launching intent. onResponse dismisses the dialog and fills the views from the reply's res
 * object, choosing which rows to show by prize type and status, or toasts the server message on
 * failure.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

import org.json.JSONObject;

public class PrizeLogisticsAct extends BaseActivity implements ResponseCallback {
	private TextView numView;

	private TextView nameView;

	private TextView phoneView;

	private TextView addressView;

	private TextView statusView;

	private TextView regionView;

	private LinearLayout addressBlock;

	private LinearLayout phoneBlock;

	private LinearLayout regionBlock;

	private LinearLayout numberBlock;
	
	private Intent intent;

	private void inflateSlideMenu() {
		numView = (TextView) findViewById(R.id.txt_num);
		nameView = (TextView) findViewById(R.id.txt_name);
		phoneView = (TextView) findViewById(R.id.txt_phone);
		addressView = (TextView) findViewById(R.id.txt_addr);
		statusView = (TextView) findViewById(R.id.txt_status);
		regionView = (TextView) findViewById(R.id.txt_region);
		addressBlock = (LinearLayout) findViewById(R.id.block_address);
		phoneBlock = (LinearLayout) findViewById(R.id.block_phone);
		regionBlock = (LinearLayout) findViewById(R.id.block_region);
		numberBlock = (LinearLayout) findViewById(R.id.block_num);
	}
	
	private void getContentView(){
		showTitleBar(R.id.backButton, "领取信息");
		// The dialog shown here is dismissed first thing in onResponse, whatever the result.
		LoadingDialog.show(this, "加载中");
	}

	private void requestDetail() {
		intent = getIntent();
		
		// A missing id extra is sent as -1.
		ModuleRegistry.getPaymentModule().fetchCowryGifLogistics(intent.getLongExtra("id", -1),
				this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prize_logistics);
		
		getContentView();
		inflateSlideMenu();

		requestDetail();
	}

	@Override
	public void onResponse(Response response) {
		LoadingDialog.dismiss();
		if (response.isSuccess()) {
			// Fields are read with the opt methods, so an absent key gives 0 or an empty string
			// rather than an exception; res itself must be present.
			JSONObject res = response.getResponseJson().optJSONObject("res");

			int type = res.optInt("type");
			int status = res.optInt("status");
			long num = res.optLong("num");
			String name = res.optString("address_name");
			String phone = res.optString("address_phone");
			String address = res.optString("address");
			String feePhone = res.optString("charge_phone");
			String province = res.optString("province");
			String city = res.optString("city");

			// Type 2 is a physical item: region, recipient name, phone and address are all filled
			// in.
			if (type == 2) {// 实物
				// Status 2 (awaiting shipment) hides the address block, and status 3 (completed)
				// shows the num value; any other status leaves the status text as laid out.
				if (status == 2) {// 待发货
					statusView.setText("等待发货");
					addressBlock.setVisibility(View.GONE);
				} else if (status == 3) {
					statusView.setText("已完成");
					numView.setText("" + num);
				}
				// Province and city are joined with no separator.
				regionView.setText(province + city);
				nameView.setText(name);
				phoneView.setText(phone);
				addressView.setText(address);
			} else if (type == 3) {// 电话费
				addressBlock.setVisibility(View.GONE);
				phoneBlock.setVisibility(View.GONE);
				numberBlock.setVisibility(View.GONE);
				regionBlock.setVisibility(View.GONE);
				phoneView.setText(feePhone);
				statusView.setText("已领取");
			}
		} else {
			ToastUtils.show(response.getMessage());
		}
	}
}
