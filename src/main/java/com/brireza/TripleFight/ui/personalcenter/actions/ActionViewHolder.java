/*
 * Per-row cache of the icon, label and container views, kept in the row's tag so recycled rows
 * skip findViewById.
 */
package com.brireza.TripleFight.ui.personalcenter.actions;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ActionViewHolder {
    final ActionAdapter adapter;

    ImageView icon;
    TextView label;
    LinearLayout container;

    ActionViewHolder(ActionAdapter adapter) {
        this.adapter = adapter;
    }
}
