/*
 * Closes the combat screen on a back-button tap through the activity's dismissKeyboardAndFinish.
 */
package com.brireza.TripleFight.ui.atkrecord;

import android.view.View;

//OnClick 返回键按钮监听器
final class BackClickListener implements View.OnClickListener {
	final ComBatAct activity;

	BackClickListener(ComBatAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissKeyboardAndFinish();

	}

}
