/*
 * Timer task that asks the loading activity to check download progress on each run.
 */
package com.brireza.TripleFight;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
	final LoadGameActivity activity;

	TimeoutTask(LoadGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.checkDownloadProgress();
	}
}
