/*
 * Orders EventInfo items by the ascending natural order of their timeout values. The raw compare
 * casts both arguments, so any other element type throws ClassCastException.
 */
package com.brireza.TripleFight.ui.chat.activity;

import com.brireza.TripleFight.module.bean.EventInfo;

import java.util.Comparator;

class ItemComparator implements Comparator {
    final ActivityListAdapter adapter;

    ItemComparator(ActivityListAdapter activitylistadapter) {
        adapter = activitylistadapter;
    }

    public int compareItems(EventInfo first, EventInfo second) {
        return first.getTimeout().compareTo(second.getTimeout());
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareItems((EventInfo) o, (EventInfo) o1);
    }
}
