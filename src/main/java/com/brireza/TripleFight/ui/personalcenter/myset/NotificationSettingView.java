/*
 * Builds the notification settings panel from its layout and sets the message switch from the
 * stored setting_message flag. It then attaches a touch listener to each of the three seek bars;
 * 100 means on, 0 means off.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.content.Context;
import android.widget.SeekBar;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.LayoutHolder;
import com.brireza.TripleFight.module.setting.AppConstants;

/**
 * 各种通知设置
 */
public class NotificationSettingView extends LayoutHolder
{
    private SeekBar pushSeekBar;

    /**
     * Package-private so MessageSwitchTouchListener can read and set its progress.
     */
    SeekBar messageSeekBar;

    private SeekBar shakeSeekBar;

    public NotificationSettingView(Context context)
    {
        super(context);
        inflateLayout(R.layout.layout_setting_notification);
        // The bars must be found before listeners are bound, or bindTouchListeners would use null
        // fields.
        initSeekBars();
        bindTouchListeners();
    }

    private void initSeekBars()
    {
        messageSeekBar = (SeekBar) findView(R.id.seek_bar_message);
        pushSeekBar = (SeekBar) findView(R.id.seek_bar_push);
        shakeSeekBar = (SeekBar) findView(R.id.seek_bar_shake);

        // 消息提示
        boolean msg = ModuleRegistry.getDataModule().getBoolean2("setting_message", AppConstants.isEnabled);
        // The flag falls back to AppConstants.isEnabled when nothing is stored; true shows the bar
        // at 100, false at 0.
        if (msg)
        {
            messageSeekBar.setProgress(100);
        }
        else
        {
            messageSeekBar.setProgress(0);
        }
    }

    private void bindTouchListeners()
    {
        messageSeekBar.setOnTouchListener(new MessageSwitchTouchListener(this));
        pushSeekBar.setOnTouchListener(new PushTouchListener(this));
        shakeSeekBar.setOnTouchListener(new ShakeTouchListener(this));
    }
}
