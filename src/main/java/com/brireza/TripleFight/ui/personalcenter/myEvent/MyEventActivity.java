/*
 * Shows the game event page: it inflates the shared custom-content layout, sets the close control
 * as the back button, and adds a WebPageView built from the gameEvent endpoint URL into the
 * container.
 */
package com.brireza.TripleFight.ui.personalcenter.myEvent;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.WebPageView;
import com.brireza.TripleFight.network.api.ApiEndpoint;

public class MyEventActivity extends BaseActivity {
	private LinearLayout mContentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_content);

		setBackButton(R.id.close, R.drawable.hv_horizontal_menu_close_icon);

		mContentLayout = (LinearLayout) findViewById(R.id.custom_content);
		// 游戏活动
		WebPageView mWebPage = new WebPageView(this, ApiEndpoint.gameEvent.getUrl(), true, null);
		mContentLayout.addView(mWebPage.getContentView());
	}
}
