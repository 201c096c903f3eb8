/*
 * Inflates the volume and brightness panel, finds its two seek bars and attaches a touch listener
 * to each; those listeners consume every touch event. Its onResponse has an empty body, so any
 * reply routed here changes nothing.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.content.Context;
import android.widget.SeekBar;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LayoutHolder;

/**
 * 音量、亮度设置
 */
public class SeekBarSettingView extends LayoutHolder implements ResponseCallback
{

    private SeekBar volumeSeekBar;

    private SeekBar brightnessSeekBar;

    public SeekBarSettingView(Context context)
    {
        super(context);
        inflateLayout(R.layout.layout_seekbar_setting);
        // The bars are looked up before listeners are bound, so both fields are set when the
        // listeners attach.
        initSeekBars();
        bindTouchListeners();
    }

    private void initSeekBars()
    {
        volumeSeekBar = (SeekBar) findView(R.id.seek_bar_volume);
        brightnessSeekBar = (SeekBar) findView(R.id.seek_bar_brightness);
    }

    private void bindTouchListeners()
    {
        volumeSeekBar.setOnTouchListener(new VolumeTouchListener(this));
        brightnessSeekBar.setOnTouchListener(new BrightnessTouchListener(this));
    }

    @Override
    public void onResponse(Response response)
    {
    }

}
