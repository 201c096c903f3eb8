/*
 * Lists the user's addresses in selectable mode with an add button, a title bar and a submit
 * button, each wired to its own listener. The adapter gets a refresher that points back to this
 * fragment, so a delete from the long-press menu reloads the list. onCreateView builds the views,
 * hooks the listeners and starts a load, and onResume calls refresh, which loads again.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseFragment;
import com.brireza.TripleFight.module.baseui.CustomFrameLayout;
import com.brireza.TripleFight.module.baseui.NoScrollListView;
import com.brireza.TripleFight.modules.ModuleRegistry;

public class SelectAddressFragment extends BaseFragment {

	// region properties

	long addressId;
	CustomFrameLayout contentLayout;
	NoScrollListView listView;
	TextView addButton;
	AddressAdapter adapter;

	// endregion

	// region private methods

	private void initViews() {
		contentLayout = (CustomFrameLayout) findView(R.id.custom_content);
		contentLayout.setList(new int[] { R.id.content_container, R.id.server_error, R.id.loading_container, R.id.no_data });
		listView = (NoScrollListView) findView(R.id.address_list);
		addButton = (TextView) findView(R.id.add_address);

		// The refresher is the listener that ConfirmDeleteCallback calls after a successful
		// delete.
		adapter = new AddressAdapter(getActivity(), null, AddressAdapter.MODE_SELECTABLE, new SelectAddressRefresher(this));
		listView.setAdapter(adapter);
	}

	private void setupTitle() {
		showTitleBar(R.id.close, "选择收货地址").setOnClickListener(new SelectAddressConfirmClickListener(this));

		setBottomButton("提交", getResources().getColor(R.color.text_green), new SelectAddressSubmitClickListener(this));
	}

	private void setupListeners() {
		addButton.setOnClickListener(new SelectAddressTabClickListener(this));
	}

	private void loadAddresses() {
		contentLayout.showView(R.id.loading_container);
		ModuleRegistry.getUserCenterModule().loadAddress(new SelectAddressLoadCallback(this));
	}

	// endregion

	// region public methods

	public void setAddressId(long addressId) {
		this.addressId = addressId;
	}

	/**
	 * notifyDataSetChanged redraws the rows with whatever data the adapter holds when refresh
	 * runs.
	 */
	public void refresh() {
		loadAddresses();
		adapter.notifyDataSetChanged();
	}

	// endregion

	// region overrides

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflateRootView(R.layout.fragment_select_address);
		initViews();
		setupListeners();
		setupTitle();
		// onResume follows creation, so the first display sends two load requests.
		loadAddresses();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	// endregion
}
