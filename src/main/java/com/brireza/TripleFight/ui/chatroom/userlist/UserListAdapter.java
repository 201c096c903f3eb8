/*
 * Adapter whose rows are UserItemView holders, each created once for a new row and then taken back
 * from the view tag. Each getView sets the toggle background, binds the user and sets a fresh
 * AdapterRefreshCallback, so a toggle in any row redraws this list.
 */
package com.brireza.TripleFight.ui.chatroom.userlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.DataAdapter;
import com.brireza.TripleFight.module.center.ranking.UserProfile;

import java.util.List;

public class UserListAdapter extends DataAdapter {
  public UserListAdapter(Context context, List dataSource) {
    super(context, dataSource);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    UserItemView viewHolder = null;
    if(convertView == null) {
      viewHolder = new UserItemView(getContext());
      convertView = viewHolder.getContentView();
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (UserItemView) convertView.getTag();
    }

    // Only the first row gets seat_selector; the others set 0 to clear it, because a recycled
    // first-row view can end up at another position.
    viewHolder.getToggleView().setBackgroundResource(position == 0 ? R.drawable.seat_selector : 0);
    viewHolder.bindUser((UserProfile)getItem(position));
    // A new callback object on every bind replaces the one set before.
    viewHolder.setListener(new AdapterRefreshCallback(this));
    return convertView;
  }
}
