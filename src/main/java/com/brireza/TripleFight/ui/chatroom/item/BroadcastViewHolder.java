/*
 * Holds the five child views of one broadcast row, so BroadcastAdapter looks them up once per
 * inflated row and takes them back from the view tag when the row is reused.
 */
package com.brireza.TripleFight.ui.chatroom.item;

import android.widget.ImageView;
import android.widget.TextView;

class BroadcastViewHolder {
  final BroadcastAdapter adapter;
  ImageView avatarImage;
  TextView contentText;
  TextView timeText;
  ImageView badgeImage;
  TextView bodyText;

  BroadcastViewHolder(BroadcastAdapter adapter) {
    this.adapter = adapter;
  }
}
