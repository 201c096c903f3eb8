/*
 * Task that, when run, uses Navigator to go from the password update activity to LaunchActivity,
 * with that activity as the starting point.
 */
package com.brireza.TripleFight.ui.personalcenter.myAccountInfo;

import com.brireza.TripleFight.ui.main.LaunchActivity;
import com.brireza.TripleFight.ui.utils.Navigator;

class LaunchActivityRunnable implements Runnable
{
    final UsersUpdatePwd activity;

    LaunchActivityRunnable(UsersUpdatePwd activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Navigator.toActivity(activity, LaunchActivity.class);
    }
}
