/*
 * Inflates the seek-bar settings panel, looks up its four volume bars and gives each its own touch
 * listener. initViews must run before bindListeners, because bindListeners dereferences the fields
 * that initViews fills.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.content.Context;
import android.widget.SeekBar;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.baseui.LayoutHolder;

public class SeekBarSettingsView extends LayoutHolder {

    private SeekBar musicVolumeBar;
    private SeekBar soundEffectBar;
    private SeekBar voiceVolumeBar;
    private SeekBar ringVolumeBar;

    public SeekBarSettingsView(Context context) {
        super(context);
        inflateLayout(R.layout.setting_panel_seek_bar);
        initViews();
        bindListeners();
    }

    private void initViews() {

        // Each lookup is cast to SeekBar, so these layout ids must name SeekBar views or a
        // ClassCastException is thrown.
        musicVolumeBar = (SeekBar)findView(R.id.music_volume_bar);
        soundEffectBar = (SeekBar)findView(R.id.sound_effect_volume_bar);
        voiceVolumeBar = (SeekBar)findView(R.id.xst_volume_bar);
        ringVolumeBar = (SeekBar)findView(R.id.ring_volume_bar);
    }

    private void bindListeners() {
        musicVolumeBar.setOnTouchListener(new MusicSeekBarTouchListener(SeekBarSettingsView.this));
        // soundEffectBar is paired with VoiceSeekBarTouchListener and voiceVolumeBar with
        // EffectSeekBarTouchListener. All four listeners consume every touch.
        soundEffectBar.setOnTouchListener(new VoiceSeekBarTouchListener(SeekBarSettingsView.this));
        voiceVolumeBar.setOnTouchListener(new EffectSeekBarTouchListener(SeekBarSettingsView.this));
        ringVolumeBar.setOnTouchListener(new RingSeekBarTouchListener(SeekBarSettingsView.this));

    }

}
