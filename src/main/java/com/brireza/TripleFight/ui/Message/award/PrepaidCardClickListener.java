/*
 * Click handler that forwards every tap to the owning CardAwardDialog's submitCharge, ignoring the
 * clicked view.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.view.View;

class PrepaidCardClickListener implements View.OnClickListener
{
	final CardAwardDialog owner;

	PrepaidCardClickListener(CardAwardDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) 
	{
		owner.submitCharge();
	}
}
