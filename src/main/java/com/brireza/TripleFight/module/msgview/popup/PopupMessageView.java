package com.brireza.TripleFight.module.msgview.popup;

import android.content.Context;

import com.brireza.TripleFight.module.baseui.LayoutHolder;

/**
 * 在弹出窗口显示的消息视图基类。
 */
public abstract class PopupMessageView extends LayoutHolder
{
    /**
     * Private and never assigned in this class, so it stays false. Urgent views go to the top
     * container and get no auto-hide timer.
     */
    private boolean urgent = false;

    public PopupMessageView(Context context)
    {
        super(context);
    }

    /**
     * Looks up the views of the layout; runs right after each inflateLayout.
     */
    public abstract void findViews();

    @Override
    public void inflateLayout(int id)
    {
        super.inflateLayout(id);
        findViews();
    }

    public boolean isUrgent()
    {
        return urgent;
    }
}
