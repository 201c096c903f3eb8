/*
 * Click handler on the password update screen that passes the activity to
 * Navigator.leavePasswordUpdate.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.brireza.TripleFight.ui.utils.Navigator;

class PwdCancelClickListener implements View.OnClickListener
{
    final UsersUpdatePwd activity;

    PwdCancelClickListener(UsersUpdatePwd activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Navigator.leavePasswordUpdate(activity);
    }
}
