/*
 * Notification settings page: after setting the header title, it adds a NotificationSettingView
 * and then a SeekBarSettingsView to the notice container, in that order.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;

public class UsersNoticeSetAct extends BaseActivity{

    private LinearLayout container;

    private NotificationSettingView messageItem;

    private SeekBarSettingsView soundItem;

    private void inflateSlideMenu()
    {
        showTitleBar(R.id.header_title_back, "通知设置");

        container = (LinearLayout)findViewById(R.id.notice_container);
        messageItem = new NotificationSettingView(this);
        soundItem = new SeekBarSettingsView(this);

        container.addView(messageItem.getContentView());
        container.addView(soundItem.getContentView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_usersnotice);

        // Must run after setContentView, because it looks up notice_container in the inflated
        // layout.
        inflateSlideMenu();
    }
}
