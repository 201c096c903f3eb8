/*
 * Click handler for the back view on the Weibo share screen; a click finishes that activity.
 */
package com.brireza.TripleFight.common.util;

import android.view.View;

class ShareCloseListener implements View.OnClickListener {
    final WeiBoShareAct activity;

    ShareCloseListener(WeiBoShareAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
