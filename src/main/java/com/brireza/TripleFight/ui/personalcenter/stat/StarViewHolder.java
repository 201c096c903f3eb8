/*
 * Caches the three views of one grid cell, so getView can reuse them from the cell's tag instead
 * of finding them again.
 */
package com.brireza.TripleFight.ui.personalcenter.stat;

import android.widget.LinearLayout;
import android.widget.TextView;

class StarViewHolder {
    TextView titleView; //文字
    TextView subtitleView; //日期
    LinearLayout container;
    final StarAdapter adapter;

    StarViewHolder(StarAdapter adapter) {
        this.adapter = adapter;
    }
}
