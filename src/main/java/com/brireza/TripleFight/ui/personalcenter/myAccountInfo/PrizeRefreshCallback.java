/*
 * Reload action for MyPrizeAct. It shows the loading state first, then asks the payment module for
 * the list with the arguments 1 and 10 and the activity.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.ActionCallback;

class PrizeRefreshCallback implements ActionCallback
{
    final MyPrizeAct activity;

    PrizeRefreshCallback(MyPrizeAct activity)
    {
        this.activity = activity;
    }

    @Override
    public void invoke()
    {
        activity.statusView.showLoading();
        ModuleRegistry.getPaymentModule().fetchCowryList(1, 10, activity);
    }
}
