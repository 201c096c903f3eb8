/*
 * Hosts two fragments in one container: a list for choosing an address and a form for entering
 * another one. showFragment hides whichever fragments exist, then adds the requested one on first
 * use or shows it again, so each is created once and keeps its state. Both fragments get the "id"
 * intent extra, which defaults to 0.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;

public class MyAddressSelectActivity extends BaseActivity {

	// region properties

	private SelectAddressFragment selectFragment;
	private OtherAddressFragment otherFragment;
	private FragmentManager fragmentManager;
	private long addressId;

	// endregion

	// region private methods

	private void hideFragments(FragmentTransaction transaction) {
		if (selectFragment != null)
			transaction.hide(selectFragment);
		if (otherFragment != null)
			transaction.hide(otherFragment);
	}

	/**
	 * Index 0 is the list and 1 is the form; any other value only hides both. The first add of the
	 * list has no animation, while the form always slides in.
	 */
	public void showFragment(int i) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);

		switch (i) {
			case 0:
				if (selectFragment == null) {
					selectFragment = new SelectAddressFragment();
					selectFragment.setAddressId(addressId);
					transaction.add(R.id.fragment_container, selectFragment);
				} else {
					transaction.setCustomAnimations(R.anim.slide_translate_left, R.anim.slide_translate_right);
					transaction.show(selectFragment);
				}
				break;
			case 1:
				transaction.setCustomAnimations(R.anim.slide_translate_right, R.anim.slide_translate_left);
				if (otherFragment == null) {
					otherFragment = new OtherAddressFragment();
					otherFragment.setAddressId(addressId);
					transaction.add(R.id.fragment_container, otherFragment);
				} else {
					transaction.show(otherFragment);
				}
				break;
		}

		// This commit still goes through after the activity's state has been saved, but the change
		// can be lost if the activity is restored.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * The back button of the address list leaves the screen.
	 */
	public void confirmSelection() {
		finish();
	}

	// endregion

	// region lifecycle methods

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_address_select);

		addressId = getIntent().getLongExtra("id", 0);
		fragmentManager = getSupportFragmentManager();
		showFragment(0);
	}

	// endregion
}
