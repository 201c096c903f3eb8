/*
 * Retry action for the challenge record screen. It puts the status view back into its progress
 * state and asks the payment module to fetch the records again, with the activity receiving the
 * reply.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.ActionCallback;

class AtkRecordRetryListener implements ActionCallback {
	final AtkRecordAct activity;
	
	AtkRecordRetryListener(AtkRecordAct activity){
		this.activity = activity;
	}
	
	@Override
	public void invoke() {
		activity.statusView.showProgress();
		ModuleRegistry.getPaymentModule().fetchAtkRecordList(activity);
	}
}
