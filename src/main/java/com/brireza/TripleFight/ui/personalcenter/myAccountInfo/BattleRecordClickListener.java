/*
 * Click handler bound to a lost battle row. It opens the record detail using the enemy id and
 * record id of the record captured at bind time.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.brireza.TripleFight.module.utils.IntentUtils;
import com.brireza.TripleFight.ui.atkrecord.ArenaRecord;

class BattleRecordClickListener implements View.OnClickListener
{
    final BattleRecordAdapter owner;
    final ArenaRecord item;

    BattleRecordClickListener(BattleRecordAdapter owner, ArenaRecord item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        IntentUtils.startRecordDetail(item.getEnemyId(), item.getRecordId());
    }
}
