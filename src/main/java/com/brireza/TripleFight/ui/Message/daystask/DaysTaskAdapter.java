/*
 * Binds task items to rows and routes a tap on an open task. Items with id up to 100000 are share
 * tasks and go through ShareHelper; larger ids open a task page through Navigator. A row's status
 * picks its button: status 0 is done, green and not clickable, and any other status is red and
 * wired to a TaskClickListener that calls claimTask.
 */
package com.brireza.TripleFight.ui.Message.daystask;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.common.util.ShareHelper;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.activity2.ActivityItem;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.ui.utils.Navigator;

import java.util.List;

public class DaysTaskAdapter extends DataAdapter {

	/**
	 * Rebuilt for every row in getView, so it holds only the last bound row's count text.
	 */
	private SpannableString countSpan = null;

	public DaysTaskAdapter(Context context, List items) {
		super(context, items);
	}

	/**
	 * Package-private so TaskClickListener can call it. The two ranges cover every id: 100000
	 * shares, 100001 opens the task page.
	 */
	void claimTask(final ActivityItem tsk) {
		// 小于等于100000的活动ID为分享
		if (tsk.getId() <= 100000) {
			ShareHelper.getInstance().shareWithProgress(getContext(),
					tsk.getShareInfo().getShareType(), tsk.getShareInfo());
		} else if (tsk.getId() > 100000) {
			Navigator.openCenterTask(getContext(), tsk.getId());
		}
	}

	/** 获取按钮的文字 */
	private String getButtonText(ActivityItem tsk) {
		// Status 0 wins over the id, so a finished share task also reads as done; for open share
		// tasks, share type 15 gets a fixed share label and other types use the server's button
		// text.
		String bt = "";
		int stat = tsk.getStat(); // 状态
		int id = tsk.getId(); // id
		if (stat == 0) {
			bt = "已完成";
		} else {
			if (id <= 100000) {
				if (tsk.getShareType() == 15)
					bt = "朋友圈分享";
				else
					bt = tsk.getButtonDesc();
			} else if (id > 100000) {
				bt = "立即完成";
			}

		}
		return bt;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ActivityItem tsk = (ActivityItem) getItem(position);
		ViewHolder vh;
		// Lookups run only when a row is first inflated; recycled rows reuse the views stored in
		// the tag.
		if (convertView == null) {
			convertView = inflateItem(R.layout.daystask_item);
			vh = new ViewHolder(this);
			vh.icon = (ImageView) convertView.findViewById(R.id.other_icon);
			vh.actionButton = (Button) convertView
					.findViewById(R.id.takecoin_btn);
			vh.titleText = (TextView) convertView
					.findViewById(R.id.small_title_label);
			vh.descText = (TextView) convertView
					.findViewById(R.id.small_info_label);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		if (!TextUtils.isEmpty(tsk.getPic())) {
			ModuleRegistry.requestHelper.reqImage(vh.icon, tsk.getPic());
		} else {
			// Falls back to a bundled icon for ids 1 to 3 when no picture URL is given; other ids
			// set no image here.
			switch (tsk.getId()) {
			case 1:
				vh.icon.setImageResource(R.drawable.idiom);
				break;
			case 2:
				vh.icon.setImageResource(R.drawable.idolfriend);
				break;
			case 3:
				vh.icon.setImageResource(R.drawable.invite);
				break;

			}
		}

		// The two spaces separate the name from the appended count, drawn at 80% size in color_e;
		// a per-info of "2/5" gives "Name  (2/5)".
		vh.titleText.setText(tsk.getName() + "  ");
		String per = "(" + tsk.getPerInfo() + ")";
		countSpan = new SpannableString(per);
		countSpan.setSpan(new RelativeSizeSpan(0.8f), 0, per.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		countSpan.setSpan(
				new ForegroundColorSpan(getContext().getResources().getColor(
						R.color.color_e)), 0, per.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		vh.titleText.append(countSpan);
		vh.descText.setText(tsk.getInfo().toString());
		// Both branches set background and text, since a recycled row may carry the other state.
		if (tsk.getStat() == 0) {
			vh.actionButton.setBackgroundResource(R.drawable.btn_green_bg);
			vh.actionButton.setText(getButtonText(tsk));
			vh.actionButton.setClickable(false);
		} else {
			vh.actionButton.setBackgroundResource(R.drawable.btn_red_bg);
			vh.actionButton.setText(getButtonText(tsk));
			vh.actionButton.setOnClickListener(new TaskClickListener(this, tsk));
		}

		return convertView;
	}

}
