/*
 * Click handler bound to one event: a tap on the row's banner passes that event's command and data
 * to the media module's handleCommand, with 0L and false as the last two arguments.
 */
package com.brireza.TripleFight.ui.chat.activity;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.bean.EventInfo;

class DetailClickListener implements View.OnClickListener {
    final ActivityListAdapter adapter;
    final EventInfo item;

    DetailClickListener(ActivityListAdapter activitylistadapter, EventInfo info) {
        adapter = activitylistadapter;
        item = info;
    }

    @Override
    public void onClick(View v) {
        ModuleRegistry.getMediaModule().handleCommand(item.getCmd(), item.getData(), 0L, false);
    }
}
