/*
 * Opens the game award page for the record captured at bind time, passing its type, id and status.
 * The id is cast to int, so only its low 32 bits are passed.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.brireza.TripleFight.module.record.RecordItem;
import com.brireza.TripleFight.ui.utils.Navigator;

class PrizeDetailClickListener implements View.OnClickListener
{
    final PrizeAdapter owner;
    final RecordItem item;

    PrizeDetailClickListener(PrizeAdapter owner, RecordItem item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        Navigator.openGameAward(owner.getContext(), item.getType(), (int) item.getId(),
                     item.getStatus());
    }
}
