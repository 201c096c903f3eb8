package com.brireza.TripleFight.third.photopicker;

import android.view.View;

/**
 * 完成: ends the pick with the selection made so far.
 */
class ConfirmListener implements View.OnClickListener {
    final PickBigImagesActivity activity;

    ConfirmListener(PickBigImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finished = true;
        activity.finish();
    }
}
