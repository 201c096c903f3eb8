/*
 * Binds user profiles to rows of the combat ranking list. Each row shows avatar, nickname, passed
 * level and stars; the combat rank picks the look, with ranks 1 to 3 getting a gold, silver or
 * bronze medal and badge and the number hidden, and any other rank a plain medal with the number
 * shown.
 */
package com.brireza.TripleFight.ui.atkrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.module.center.ranking.UserProfile;

import java.util.List;

public class CombatRankAdapter extends DataAdapter{
	/**
	 * Made once from the constructor's context so each new row inflates without another lookup.
	 */
	private LayoutInflater inflater;
	private Context context;

	public CombatRankAdapter(Context context, List items) {
		super(context, items);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CombatRankHolder holder = null;
		if (convertView == null) {
			// Inflated with no parent, so the layout_ attributes on the row's root are not
			// applied.
			convertView = inflater.inflate(R.layout.all_ranking_item, null);
			holder = new CombatRankHolder(this);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.chatlist_item_icon);
			holder.medalIcon = (ImageView) convertView
					.findViewById(R.id.medal_icon);
			holder.badgeIcon = (ImageView) convertView
					.findViewById(R.id.badge_icon);
			holder.nicknameText = (TextView) convertView
					.findViewById(R.id.chatlist_item_nick);
			holder.rankNumberText = (TextView) convertView
					.findViewById(R.id.rank_number);
			holder.levelText = (TextView) convertView
					.findViewById(R.id.level_num);
			holder.starsText = (TextView) convertView
					.findViewById(R.id.star_num);
			convertView.setTag(holder);
		} else {
			holder = (CombatRankHolder) convertView.getTag();
		}

		UserProfile user = (UserProfile) getItem(position);
		ModuleRegistry.getUserCenterModule().reqUserHeadImage(holder.avatar,
				user.getAvatar());
		holder.nicknameText.setText(user.getNickname());
		// Prefixing an empty string turns the number into text; an int passed straight to setText
		// would be read as a resource id.
		holder.levelText.setText(""+user.getPassed_level());
		holder.starsText.setText("" + user.getStars());

		int ranking = user.getRankingCombat();
		// Each branch sets both badge and number visibility, because a recycled row may come from
		// a top-three rank or from a plain one.
		if (ranking == 1) {
			holder.medalIcon.setImageResource(R.drawable.medal_gold);
			holder.badgeIcon.setVisibility(View.VISIBLE);
			holder.badgeIcon.setImageResource(R.drawable.badge_gold);
			holder.rankNumberText.setVisibility(View.GONE);
		} else if (ranking == 2) {
			holder.medalIcon.setImageResource(R.drawable.medal_silver);
			holder.badgeIcon.setVisibility(View.VISIBLE);
			holder.badgeIcon.setImageResource(R.drawable.badge_silver);
			holder.rankNumberText.setVisibility(View.GONE);
		} else if (ranking == 3) {
			holder.medalIcon.setImageResource(R.drawable.medal_copper);
			holder.badgeIcon.setVisibility(View.VISIBLE);
			holder.badgeIcon.setImageResource(R.drawable.badge_bronze);
			holder.rankNumberText.setVisibility(View.GONE);
		} else {
			holder.medalIcon.setImageResource(R.drawable.medal_normal);
			holder.badgeIcon.setVisibility(View.GONE);
			holder.rankNumberText.setVisibility(View.VISIBLE);
			holder.rankNumberText.setText(""+ ranking);
		}
		return convertView;
	}

}
