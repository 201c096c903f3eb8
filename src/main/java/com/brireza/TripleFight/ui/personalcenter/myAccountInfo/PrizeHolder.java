/*
 * Holds the views of one prize row. PrizeAdapter creates it when a row is inflated, stores it as
 * the row tag and rewrites its views on each bind.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PrizeHolder
{
    LinearLayout actionLayout;
    RelativeLayout detailContainer;
    TextView dateText;
    ImageView iconImage;
    final PrizeAdapter owner;
    ImageView statusImage;
    TextView subtitleText;
    TextView titleText;

    PrizeHolder(PrizeAdapter owner)
    {
        this.owner = owner;
    }
}
