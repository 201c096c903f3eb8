/*
 * Binds user profiles to rows of a weekly ranking list like CombatRankAdapter, but with
 * weekly_ranking_item, and the first row also shows how many days remain before the week's board
 * settles, taken from the payment module's count. For ranks 1 to 3 the number text is blanked
 * rather than hidden.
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

public class WeeklyRankAdapter extends DataAdapter {

	private LayoutInflater inflater;
	private Context context;

	public WeeklyRankAdapter(Context context, List items) {
		super(context, items);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		WeeklyRankHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.weekly_ranking_item, null);
			holder = new WeeklyRankHolder(this);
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
			holder.countdownText = (TextView) convertView
					.findViewById(R.id.count_down);
			convertView.setTag(holder);
		} else {
			holder = (WeeklyRankHolder) convertView.getTag();
		}

		UserProfile user = (UserProfile) getItem(position);

		// Set on every bind, since a recycled first row can land at a later position and would
		// otherwise keep the countdown.
		holder.countdownText.setVisibility((position == 0 ? View.VISIBLE
				: View.GONE));
		// A count of 3 puts 3 in front of the settle notice.
		holder.countdownText.setText(ModuleRegistry.getPaymentModule().getCount()
				+ "天后结算本周排行榜");
		ModuleRegistry.getUserCenterModule().reqUserHeadImage(holder.avatar,
				user.getAvatar());
		holder.nicknameText.setText(user.getNickname());
		// The empty-string prefix turns the int into text rather than a resource id for setText.
		holder.levelText.setText(""+user.getPassed_level());
		holder.starsText.setText("" + user.getStars());

		int ranking = user.getRankingCombat();
		// The top three blank the number text instead of hiding it, so the view keeps its space;
		// other ranks hide the badge again because rows are recycled.
		if (ranking == 1) {
			holder.medalIcon.setImageResource(R.drawable.medal_gold);
			holder.badgeIcon.setVisibility(View.VISIBLE);
			holder.badgeIcon.setImageResource(R.drawable.badge_gold);
			holder.rankNumberText.setText("");
		} else if (ranking == 2) {
			holder.medalIcon.setImageResource(R.drawable.medal_silver);
			holder.badgeIcon.setVisibility(View.VISIBLE);
			holder.badgeIcon.setImageResource(R.drawable.badge_silver);
			holder.rankNumberText.setText("");
		} else if (ranking == 3) {
			holder.medalIcon.setImageResource(R.drawable.medal_copper);
			holder.badgeIcon.setVisibility(View.VISIBLE);
			holder.badgeIcon.setImageResource(R.drawable.badge_bronze);
			holder.rankNumberText.setText("");
		} else {
			holder.medalIcon.setImageResource(R.drawable.medal_normal);
			holder.badgeIcon.setVisibility(View.GONE);
			holder.rankNumberText.setText(""+ ranking);
		}
		return convertView;
	}

}
