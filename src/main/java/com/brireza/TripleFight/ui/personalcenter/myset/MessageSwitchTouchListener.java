/*
 * Makes the message seek bar act as an on/off switch. Each finger lift flips it between 0 and 100
 * and saves the matching setting_message flag.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.MotionEvent;
import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;

class MessageSwitchTouchListener implements android.view.View.OnTouchListener
{
    final NotificationSettingView owner;

    MessageSwitchTouchListener(NotificationSettingView notificationsettingview)
    {
        owner = notificationsettingview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if (motionevent.getAction() == MotionEvent.ACTION_UP)
        {
            // Any progress other than 0 counts as on, so a bar at 50 switches off to 0.
            if (owner.messageSeekBar.getProgress() == 0)
            {
                owner.messageSeekBar.setProgress(100);
                ModuleRegistry.getDataModule().putBooleanNotify("setting_message", true, true);
            }
            else
            {
                owner.messageSeekBar.setProgress(0);
                ModuleRegistry.getDataModule().putBooleanNotify("setting_message", false, true);
            }
        }

        // Consuming all events stops normal dragging, so only the flip above moves the bar.
        return true;
    }
}
