/*
 * Forwards scroll events to the list's outside listener, when one is set, and triggers a pull-load
 * when scrolling stops at the bottom.
 */
package com.brireza.TripleFight.module.baseui;

import android.widget.AbsListView;

class PullLoadScrollListener implements AbsListView.OnScrollListener {


    final PullLoadListView pullLoadListView;

    PullLoadScrollListener(PullLoadListView v) {
        pullLoadListView = v;

    }

    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
        if (pullLoadListView.outScrollListener != null)
            pullLoadListView.outScrollListener.onScroll(arg0, arg1, arg2, arg3);
    }

    public void onScrollStateChanged(AbsListView view, int arg1) {
        if (pullLoadListView.outScrollListener != null)
            pullLoadListView.outScrollListener.onScrollStateChanged(view, arg1);
        // State 0 is idle. For example, with 20 items the load starts once position 19 is the last
        // one visible.
        if ((arg1 == 0) && (view.getLastVisiblePosition() == -1 + view.getCount()))
            pullLoadListView.startPullLoad();
    }
}
