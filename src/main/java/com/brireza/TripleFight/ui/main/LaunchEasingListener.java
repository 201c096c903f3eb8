/*
 * Links the splash fade-in to navigation. Glider reports each eased frame, and only the frame
 * whose time equals the duration calls navigateNext on the launch activity.
 */
package com.brireza.TripleFight.ui.main;

import com.brireza.TripleFight.third.easing.BaseEasingMethod;

class LaunchEasingListener implements BaseEasingMethod.EasingListener {

    final LaunchActivity activity;

    LaunchEasingListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void on(float time, float value, float start, float end, float duration) {
        if (time == duration) {
            activity.navigateNext();
        }
    }
}
