/*
 * Handles the account options menu in settings. Item 0 logs out, sets the service state and the
 * logged-out flag, then opens the login screen with the task cleared. Other items and plain clicks
 * do nothing.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.View;
import android.widget.AdapterView;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.AppState;
import com.brireza.TripleFight.module.baseui.buttom.ButtomItemListener;
import com.brireza.TripleFight.ui.login.LoginGameAct;
import com.brireza.TripleFight.ui.utils.Navigator;

class LogoutItemListener implements ButtomItemListener
{
    final UsersSetAct owner;

    LogoutItemListener(UsersSetAct usersetact)
    {
        owner = usersetact;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        switch (i)
        {
            case 0:
                // 注销当前帐号
                owner.inflateSlideMenu();
                // The session is logged out before the state and settings flag change, and
                // navigation comes last.
                App.logout();
                App.state = AppState.AS_Service;
                ModuleRegistry.getSettingsModule().setLoggedIn(false);
                Navigator.openChatRoomClearTaskGuarded(owner, LoginGameAct.class);
                break;
        }
    }

    @Override
    public void onClick(View view)
    {
    }
}
