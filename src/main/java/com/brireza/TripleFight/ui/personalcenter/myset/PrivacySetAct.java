/*
 * Privacy and anti-harassment settings page: after setting the header title, it adds a
 * ClearHistoryView and then a SeekBarSettingView to the container, in that order.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.BaseActivity;

public class PrivacySetAct extends BaseActivity
{
    private ClearHistoryView privacyItem;

    private SeekBarSettingView antiHarassItem;

    private LinearLayout container;

    private void inflateSlideMenu()
    {
        showTitleBar(R.id.header_title_back, "隐私与防骚扰");

        container = (LinearLayout)findViewById(R.id.container);
        privacyItem = new ClearHistoryView(this);
        antiHarassItem = new SeekBarSettingView(this);

        container.addView(privacyItem.getContentView());
        container.addView(antiHarassItem.getContentView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_privacy);

        // Must run after setContentView, because it looks up the container in the inflated layout.
        inflateSlideMenu();
    }

}
