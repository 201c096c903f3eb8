/*
 * Submits the phone number typed into PrizePhoneWrite. It stores the input on the activity, runs
 * the validator, and then asks the user center module to set the recharge phone for the activity's
 * prize.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.ui.utils.InputValidator;

class PrizePhoneClickListener implements View.OnClickListener
{
    final PrizePhoneWrite phoneWrite;

    PrizePhoneClickListener(PrizePhoneWrite phoneWrite)
    {
        this.phoneWrite = phoneWrite;
    }

    @Override
    public void onClick(View v)
    {
        phoneWrite.savedPhone = phoneWrite.phoneInput.getText().toString();
        // When validatePhone returns true, the click ends here and nothing is sent.
        if (InputValidator.validatePhone(phoneWrite.statusTip, phoneWrite.savedPhone))
        {
            return;
        }
        else if (phoneWrite.prizeId != -1)
        {
            ModuleRegistry.getUserCenterModule().setRechargePhone(phoneWrite, phoneWrite.prizeId, phoneWrite.savedPhone);
        }
    }
}
