/*
 * Resets the adapter's user-card state when an animation ends: it empties the container, clears
 * headerAdded and currentUid, then refreshes the page view. Start, cancel and repeat do nothing.
 */
package com.brireza.TripleFight.module.msgview.chatview;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class ChatAnimationListener implements AnimatorListener {

    final ChatAdapter adapter;

    ChatAnimationListener(ChatAdapter ca) { adapter = ca; }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The container can be null, so it is checked before its views are removed.
        if (adapter.container != null) adapter.container.removeAllViews();
        adapter.headerAdded = false;
        adapter.currentUid = 0;
        adapter.chatInstance.pageView.refresh();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
