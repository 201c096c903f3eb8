/*
 * Callback an item view fires after it changes its bound user's display state.
 */
package com.brireza.TripleFight.ui.chatroom.userlist;

public interface OnItemActionListener {
  void onItemChanged();
}
