/*
 * Shows the user's addresses in editable mode with an add button. onCreate finds the views and
 * builds the adapter, hooks the add button, sets the close button and title, then shows the
 * loading view and starts a load. onResume runs another load through a separate callback without
 * showing the loading view, so changes made on the update screen appear on return.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.os.Bundle;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;
import com.brireza.TripleFight.module.baseui.CustomFrameLayout;
import com.brireza.TripleFight.module.baseui.NoScrollListView;
import com.brireza.TripleFight.modules.ModuleRegistry;

public class MyAddressMgrActivity extends BaseActivity {

	// region properties

	CustomFrameLayout contentLayout;
	NoScrollListView listView;
	TextView addButton;
	AddressAdapter adapter;

	// endregion

	// region private methods

	private void inflateSlideMenu() {

		contentLayout = (CustomFrameLayout) findViewById(R.id.custom_content);
		contentLayout.setList(new int[] { R.id.content_container, R.id.server_error, R.id.loading_container, R.id.no_data });
		listView = (NoScrollListView) findViewById(R.id.address_list);
		addButton = (TextView) findViewById(R.id.add_address);

		// The data starts as null and is supplied by the load callbacks. A null refresh listener
		// is enough because editable mode has no long-press delete.
		adapter = new AddressAdapter(this, null, AddressAdapter.MODE_EDITABLE, null);
		listView.setAdapter(adapter);
	}

	private void getContentView() {
		setCloseButton(R.id.close);
		setTitleText("我的地址");
	}

	private void setupListeners() {
		addButton.setOnClickListener(new OpenAddressEditorClickListener(this));
	}

	private void loadAddresses() {
		contentLayout.showView(R.id.loading_container);
		ModuleRegistry.getUserCenterModule().loadAddress(new AddressSaveCallback(this));
	}

	private void refreshAddresses() {
		ModuleRegistry.getUserCenterModule().loadAddress(new AddressListRefreshCallback(this));
	}

	// endregion

	// region overrides

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_address_mgr);

		inflateSlideMenu();
		setupListeners();
		getContentView();
		// onResume always follows onCreate, so the first display sends both a load and a refresh
		// request.
		loadAddresses();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshAddresses();
	}

	// endregion
}
