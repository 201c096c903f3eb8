/*
 * Tapping the sprite animation stops it and then hides the shared popup.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import android.view.View;

final class SpriteClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        AnimationPopups.spriteView.stopAnimation(false);
        AnimationPopups.dismiss();
    }
}
