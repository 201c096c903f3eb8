/*
 * Opens the prize logistics page for the record id captured when PrizeAdapter bound a row whose
 * status was 1 or 2.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.brireza.TripleFight.ui.utils.Navigator;

class PrizeItemClickListener implements View.OnClickListener
{
    final PrizeAdapter owner;
    final long id;

    PrizeItemClickListener(PrizeAdapter owner, long id)
    {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View v)
    {
        Navigator.openPrizeLogistics(owner.getContext(), id);
    }
}
