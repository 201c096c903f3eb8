package com.brireza.TripleFight.module.baseui;

import com.brireza.TripleFight.R;

/**
 * Passes each received page title to the activity's setViewText for the song_title view.
 */
class WebTitleListener implements TitleCallback {
	final CommonWebActivity activity;

	WebTitleListener(CommonWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleReceived(String title) {
		this.activity.setViewText(R.id.song_title, title);
	}
}
