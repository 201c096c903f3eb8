/*
 * Closes the shared animation popup once the frame animation reports it has stopped; start and
 * per-frame events are ignored.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import com.brireza.TripleFight.module.baseui.FrameAnimationListener;

final class FrameDismissListener implements FrameAnimationListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onFrame(int frame) {
    }

    @Override
    public void onStop() {
        AnimationPopups.dismiss();
    }
}
