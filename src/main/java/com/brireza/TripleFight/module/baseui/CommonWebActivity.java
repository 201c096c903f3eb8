package com.brireza.TripleFight.module.baseui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireza.TripleFight.R;

/**
 * Shows the page at the "url" extra in a WebPageView under a title bar that follows the page
 * title.
 */
public class CommonWebActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_web_activity);
		setCloseButton(R.id.title_back_view);

		String url = getIntent().getStringExtra("url");
		WebPageView webPage = new WebPageView(this, url, true, "");
		webPage.setTitleListener(new WebTitleListener(this));
		((LinearLayout) findViewById(R.id.web_container)).addView(webPage.getContentView(),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public void setViewText(int viewId, String text) {
		((TextView) findViewById(viewId)).setText(text);
	}
}
