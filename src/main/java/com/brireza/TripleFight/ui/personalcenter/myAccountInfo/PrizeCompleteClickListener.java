/*
 * Forwards every click on its view to the owning PrizeCompleteAct's confirmComplete, so the
 * confirmation step stays in the activity.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.view.View;

class PrizeCompleteClickListener implements View.OnClickListener
{
    final PrizeCompleteAct activity;

    PrizeCompleteClickListener(PrizeCompleteAct activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.confirmComplete();
    }
}
