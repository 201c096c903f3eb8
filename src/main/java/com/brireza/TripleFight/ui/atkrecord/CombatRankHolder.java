/*
 * Keeps one ranking row's avatar, medal, badge and four text views, stored in the row's tag by
 * CombatRankAdapter for reuse.
 */
package com.brireza.TripleFight.ui.atkrecord;

import android.widget.ImageView;
import android.widget.TextView;

class CombatRankHolder {
	final CombatRankAdapter adapter;
	ImageView avatar;
	ImageView medalIcon;
	ImageView badgeIcon;
	TextView nicknameText;
	TextView rankNumberText;
	TextView levelText;
	TextView starsText;

	CombatRankHolder(CombatRankAdapter adapter) {
		this.adapter = adapter;
	}
}
