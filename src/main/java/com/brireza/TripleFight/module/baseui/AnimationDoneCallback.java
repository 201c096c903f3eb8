/*
 * Callback run once a puzzle tile animation has finished and the tile positions are updated.
 */
package com.brireza.TripleFight.module.baseui;

public interface AnimationDoneCallback {
    void onAnimationDone();
}
