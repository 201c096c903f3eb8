/*
 * Shows a strip whose content scrolls leftward across the screen and ignores touch and clicks.
 * init pads the inner container by the screen width on both sides, so content enters from the
 * right edge and leaves past the left. startScroll and NotifyHandler form a loop that moves 4 px
 * every 50 ms until scrollStep reaches the end and clears the content. Detaching cancels the
 * queued step, and attaching again resumes the loop while scrolling is still set.
 */
package com.brireza.TripleFight.module.msgview.notifyview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;
import com.brireza.TripleFight.modules.ModuleRegistry;

/**
 * 描述: 向左滚动的条纹
 */
public class NotifyViewLayout extends HorizontalScrollView {
    /**
     * 当前View是否已附加到窗口
     */
    private boolean attached = false;
    /**
     * 内部自建MainContainer
     */
    private LinearLayout container = null;

    private NotifyHandler handler = null;

    public NotifyViewLayout(Context context, AttributeSet attrs) {
        super (context, attrs);
        init ();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public NotifyViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        init ();
    }

    /**
     * 初始化并为Container使用图片背景
     */
    public void init() {
        setVerticalScrollBarEnabled (false);
        setHorizontalScrollBarEnabled (false);
        setEnabled (false); //用于阻止点击响应
        // Example: with a 1080 px screen, a 1080 px wide view and 500 px of content, the container
        // is 2660 px wide. The end position is 2660 − 1080 = 1580, which takes 395 steps of 4 px.
        int padding = ModuleRegistry.getAppModule().getScreenWidth();
        container = new LinearLayout (getContext ());
        container.setOrientation (LinearLayout.HORIZONTAL);
        container.setBackgroundResource (R.drawable.bg_cagegory_notify);
        container.setPadding (padding, 0, padding, 0);

        LinearLayout.LayoutParams lcp = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView (container, lcp);
        // The handler uses the calling thread's looper and falls back to the main looper; with
        // neither, startScroll does nothing.
        Looper looper = Looper.myLooper ();
        if (looper != null) {
            handler = new NotifyHandler (this, looper);
        } else {
            looper = Looper.getMainLooper ();
            if (looper != null) {
                handler = new NotifyHandler (this, looper);
            } else {
                handler = null;
            }
        }
    }

    /**
     * 内部传送Message调用，如果当前滚动到头，则进行内容清空和scroller停止
     */
    public boolean scrollStep() {
        boolean b_scrolling;
        // The end is the largest scrollX, container width minus view width. Reaching it clears the
        // content and stops the loop by returning false.
        if (getScrollX () == container.getWidth () - getWidth ()) {
            //已到头部
            container.removeAllViews ();
            scrolling = false;
            b_scrolling = false;
        } else {
            scrollBy (4, 0);
            b_scrolling = true;
        }
        return b_scrolling;
    }

    private boolean scrolling = false;

    //开始Scroll功能
    public void startScroll() {
        if (null != handler) {
            scrolling = true;
            // Removing any queued step first keeps repeated calls from running two loops at once.
            handler.removeMessages (0);
            handler.sendEmptyMessageDelayed (0, 50);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow ();
        attached = true;
        if (scrolling) {
            startScroll ();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        if (null != handler) {
            handler.removeMessages (0);
        }
        super.onDetachedFromWindow ();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

}
