/*
 * Binds one task to its adapter so a row's button tap calls claimTask with the task that row was
 * drawn with.
 */
package com.brireza.TripleFight.ui.Message.daystask;

import android.view.View;

import com.brireza.TripleFight.module.activity2.ActivityItem;

final class TaskClickListener implements View.OnClickListener {
	final DaysTaskAdapter adapter;
	final ActivityItem task;

	TaskClickListener(DaysTaskAdapter adapter, ActivityItem task) {
		this.adapter = adapter;
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		adapter.claimTask(task);
	}
}
