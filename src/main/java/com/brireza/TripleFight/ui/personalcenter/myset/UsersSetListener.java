/*
 * UpdateListener implementation that holds a reference to the settings activity.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

class UsersSetListener implements UpdateListener
{
    final UsersSetAct activity;

    UsersSetListener(UsersSetAct usersetact)
    {
        activity = usersetact;
    }

}
