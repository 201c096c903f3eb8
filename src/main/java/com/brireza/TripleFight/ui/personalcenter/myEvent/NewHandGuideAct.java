/*
 * Shows the new-player guide page: it uses the same custom-content layout as the event screen but
 * a different close icon, and adds a WebPageView for the getGameGuid endpoint URL.
 */
package com.brireza.TripleFight.ui.personalcenter.myEvent;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.WebPageView;
import com.brireza.TripleFight.network.api.ApiEndpoint;

public class NewHandGuideAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_content);
		setBackButton(R.id.close, R.drawable.hv_horizontal_menu_newhand_icon);

		LinearLayout mRootLayout = (LinearLayout) findViewById(R.id.custom_content);
		// 新手指引
		WebPageView mWebPage = new WebPageView(this, ApiEndpoint.getGameGuid.getUrl(), true, null);
		mRootLayout.addView(mWebPage.getContentView());
	}
}
