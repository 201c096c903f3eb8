/*
 * A plain ListView that only passes the two framework constructors on; it adds no pull-to-refresh
 * or other behaviour.
 */
package com.brireza.TripleFight.third.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 下拉刷新列表 (the list of custom_status_pulltorefresh_listview).
 */
public class PullToRefreshListView extends ListView {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
