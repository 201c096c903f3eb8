package com.brireza.TripleFight.ui.atkrecord;

import android.view.View;
import android.widget.AdapterView;

import com.brireza.TripleFight.module.center.ranking.UserProfile;
import com.brireza.TripleFight.module.message.ArenaInfo;
import com.brireza.TripleFight.ui.utils.Navigator;

/**
 * Opens the center of the user on the tapped ranking row. Header rows hold no user and do nothing.
 */
final class RankItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getAdapter().getItem(position);
		if (item instanceof UserProfile) {
			Navigator.openUserCenter(parent.getContext(), ((UserProfile) item).getUid(), (ArenaInfo) null);
		}
	}
}
