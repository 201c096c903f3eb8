/*
 * Holds one activity row's views so ActivityListAdapter.getView can fill a recycled row without
 * repeating its findViewById lookups.
 */
package com.brireza.TripleFight.ui.chat.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ActivityViewHolder {

    public TextView timeText, nameText, contentText, textContent, statusText, imageDesc;
    public LinearLayout joinLayout, textLayout, imageLayout;
    public ImageView statusIcon, bannerImage, imageBanner;

    final ActivityListAdapter adapter;

    ActivityViewHolder(ActivityListAdapter activitylistadapter) {
        adapter = activitylistadapter;
    }

}
