/*
 * Holds a weekly ranking row's views, the combat row's set plus the countdown text, cached in the
 * row's tag.
 */
package com.brireza.TripleFight.ui.atkrecord;

import android.widget.ImageView;
import android.widget.TextView;

class WeeklyRankHolder {
	final WeeklyRankAdapter adapter;
	ImageView avatar;
	ImageView medalIcon;
	ImageView badgeIcon;
	TextView nicknameText;
	TextView rankNumberText;
	TextView levelText;
	TextView starsText;
	TextView countdownText;

	WeeklyRankHolder(WeeklyRankAdapter adapter) {
		this.adapter = adapter;
	}
}
