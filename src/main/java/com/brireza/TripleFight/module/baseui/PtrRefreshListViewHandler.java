/*
 * Connects the pull-to-refresh frame to a PtrRefreshListView and forwards each refresh start to
 * the list's listener, when one is set.
 */
package com.brireza.TripleFight.module.baseui;

import android.view.View;

import com.brireza.TripleFight.third.ptr.PtrDefaultHandler;
import com.brireza.TripleFight.third.ptr.PtrFrameLayout;
import com.brireza.TripleFight.third.ptr.PtrHandler;

 class PtrRefreshListViewHandler implements PtrHandler {


    final PtrRefreshListView listView;

    PtrRefreshListViewHandler(PtrRefreshListView l) {
        listView = l;
    }

    public void onRefreshBegin(PtrFrameLayout frame) {
        if (listView.refreshListener != null)
            listView.refreshListener.onRefresh();

    }

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the wrapped list, not the content view passed in, to decide whether the list is
        // scrolled to the top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView.listView, header);
    }
}
