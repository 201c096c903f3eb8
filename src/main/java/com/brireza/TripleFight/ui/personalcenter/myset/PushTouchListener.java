/*
 * Touch handler for the push seek bar; returning true consumes every event, so the bar's own drag
 * handling never sees them.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.MotionEvent;
import android.view.View;

class PushTouchListener implements android.view.View.OnTouchListener
{
    final NotificationSettingView owner;

    PushTouchListener(NotificationSettingView notificationsettingview)
    {
        owner = notificationsettingview;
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
