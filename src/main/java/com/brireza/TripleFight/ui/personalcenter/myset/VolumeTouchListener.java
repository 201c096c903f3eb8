/*
 * Touch handler for the volume seek bar; returning true consumes every event, so the bar's own
 * drag handling never sees them.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.MotionEvent;
import android.view.View;

class VolumeTouchListener implements android.view.View.OnTouchListener
{
    final SeekBarSettingView owner;

    VolumeTouchListener(SeekBarSettingView seekbarsettingview)
    {
        owner = seekbarsettingview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if (motionevent.getAction() == MotionEvent.ACTION_UP)
        {
        }
        return true;
    }
}
