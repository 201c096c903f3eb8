/*
 * Touch listener that SeekBarSettingsView attaches to musicVolumeBar. Returning true for every
 * event consumes it, so the SeekBar's own drag handling never receives the touch.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.MotionEvent;
import android.view.View;

class MusicSeekBarTouchListener implements View.OnTouchListener {
    final SeekBarSettingsView panel;

    MusicSeekBarTouchListener(SeekBarSettingsView panel) {
        this.panel = panel;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_UP){


        }
        return true;
    }
}
