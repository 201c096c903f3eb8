package com.brireza.TripleFight.module.msgview.chatview;

import com.a.a.a_2;
import com.a.a.b;

class ChatAnimationListener implements b {

    final ChatAdapter adapter;

    ChatAnimationListener(ChatAdapter ca) { adapter = ca; }

    @Override
    public void onAnimationStart(a_2 animation) {
    }

    /**
     * At the end, clears the container, resets the header flag and uid to zero, then refreshes the
     * page view.
     */
    @Override
    public void onAnimationEnd(a_2 animation) {
        if (adapter.container != null) adapter.container.removeAllViews();
        adapter.headerAdded = false;
        adapter.currentUid = 0;
        adapter.chatInstance.pageView.refresh();
    }

    @Override
    public void onAnimationRepeat(a_2 animation) {
    }
}
