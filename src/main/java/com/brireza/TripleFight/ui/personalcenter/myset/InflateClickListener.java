/*
 * On click, inflates the account options layout with the settings activity as context and no
 * parent, then hands that view to the activity's logout dialog.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.LayoutInflater;
import android.view.View;

import com.brireza.TripleFight.R;

class InflateClickListener implements android.view.View.OnClickListener
{
    final UsersSetAct owner;

    InflateClickListener(UsersSetAct usersetact)
    {
        owner = usersetact;
    }

    @Override
    public void onClick(View view)
    {
        View mView = LayoutInflater.from(owner).inflate(R.layout.layout_account_option, null);
        owner.showLogoutDialog(mView);
    }
}
