/*
 * Empty click handler that PrizeAdapter installs on every row's action area to replace earlier
 * listeners.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.view.View;

class PrizeNoopClickListener implements View.OnClickListener
{
    final PrizeAdapter owner;

    PrizeNoopClickListener(PrizeAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
    }
}
