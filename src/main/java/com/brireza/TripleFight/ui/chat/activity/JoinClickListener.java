/*
 * Click handler for a row's join area; it sends the bound event's command and data to
 * handleCommand exactly as DetailClickListener does, with 0L and false.
 */
package com.brireza.TripleFight.ui.chat.activity;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.bean.EventInfo;

class JoinClickListener implements View.OnClickListener {
    final ActivityListAdapter adapter;
    final EventInfo item;

    JoinClickListener(ActivityListAdapter activitylistadapter, EventInfo info) {
        adapter = activitylistadapter;
        item = info;
    }

    @Override
    public void onClick(View v) {
        ModuleRegistry.getMediaModule().handleCommand(item.getCmd(), item.getData(), 0L, false);
    }
}
