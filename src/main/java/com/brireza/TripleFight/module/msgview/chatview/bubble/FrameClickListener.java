/*
 * Tapping the frame animation stops it and then hides the shared popup.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.view.View;

final class FrameClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        AnimationPopups.frameView.stopAnimation(false);
        AnimationPopups.dismiss();
    }
}
