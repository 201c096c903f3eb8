/*
 * Result screen shown after a prize claim: it displays the title and info text passed in the
 * launching intent, and its OK button closes it when PrizeCompleteClickListener calls
 * confirmComplete.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;

public class PrizeCompleteAct extends BaseActivity{	
	private String title;
	
	private String info;
	
	private TextView infoView;

	private void inflateSlideMenu() {
		showTitleBar(R.id.backButton, title);
		
		infoView = (TextView)findViewById(R.id.prizeCompleteInfo);
		infoView.setText(info);
		findViewById(R.id.btOk).setOnClickListener(new PrizeCompleteClickListener(this));
	}

	/**
	 * OK closes the result screen.
	 */
	void confirmComplete() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prizecomplete_lay);
		
		// Both extras are read before inflateSlideMenu puts them on screen; a missing extra yields
		// null.
		title = getIntent().getStringExtra("title");
		info = getIntent().getStringExtra("info");
		inflateSlideMenu();
	}
}
