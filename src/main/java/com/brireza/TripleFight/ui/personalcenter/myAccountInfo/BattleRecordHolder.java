/*
 * Caches the views of one battle record row, so getView looks them up only on inflation. The
 * adapter stores it as the row's tag and refills its views for each record.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BattleRecordHolder
{
    TextView downIcon;
    TextView nameText;
    TextView rankStatusText;
    TextView rankValueText;
    TextView resultText;
    ImageView resultImage;
    TextView timeText;
    RelativeLayout detailLayout;
    TextView upIcon;
    final BattleRecordAdapter owner;

    BattleRecordHolder(BattleRecordAdapter owner)
    {
        this.owner = owner;
    }
}
