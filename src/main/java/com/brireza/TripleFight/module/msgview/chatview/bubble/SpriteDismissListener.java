/*
 * Closes the shared animation popup once the sprite animation reports it has finished; start and
 * progress events are ignored.
 */
package com.brireza.TripleFight.module.msgview.chatview.bubble;

import com.brireza.TripleFight.module.baseui.SpriteAnimationListener;

final class SpriteDismissListener implements SpriteAnimationListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int frame) {
    }

    @Override
    public void onFinish() {
        AnimationPopups.dismiss();
    }
}
