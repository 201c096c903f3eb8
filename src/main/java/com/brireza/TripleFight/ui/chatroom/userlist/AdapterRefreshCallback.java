/*
 * Item callback that redraws the whole user list, so a row whose flag changed is bound again with
 * its new state.
 */
package com.brireza.TripleFight.ui.chatroom.userlist;

class AdapterRefreshCallback implements OnItemActionListener
{
  final UserListAdapter adapter;

  AdapterRefreshCallback(UserListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onItemChanged() {
    adapter.notifyDataSetChanged();
  }
}
