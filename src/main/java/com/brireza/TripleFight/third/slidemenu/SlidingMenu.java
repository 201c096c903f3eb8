/*
 * Stacks a menu container under a content container and slides the content sideways by its
 * translationX to show the menu. openDistance, the width minus behindOffset, is both the menu's
 * width and how far the content moves when open. slideTo animates between 0 and that distance and
 * reports real state changes to the listeners. Touch handling decides where a drag may start,
 * drags the content directly through moveAbove, and on release settles to the nearer side. With
 * fading on, moveAbove also sets the menu's alpha from the content's position.
 */
package com.brireza.TripleFight.third.slidemenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 侧滑菜单: the content view lies above the menu view and slides right to show the menu behind
 * it, leaving behindOffset pixels of the content in sight.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Added first, so the content container is drawn over it.
     */
    private FrameLayout behind;
    private FrameLayout above;
    private int mode = LEFT;
    private boolean fadeEnabled = true;
    /**
     * Pixels of content kept in view while the menu is open.
     */
    private int behindOffset = 0;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private boolean menuShowing = false;
    private OnOpenListener openListener;
    private OnCloseListener closeListener;

    private int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging = false;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only LEFT (0), the menu on the left, is supported.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * With fading on, the menu darkens as the content covers it.
     */
    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    /**
     * @param resId dimension of the content width left in sight while the menu shows
     */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    /**
     * TOUCHMODE_MARGIN: the menu opens by a drag from the left edge; TOUCHMODE_FULLSCREEN: from
     * anywhere on the content; TOUCHMODE_NONE: not by touch.
     */
    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        openListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        slideTo(true);
    }

    public void showContent() {
        slideTo(false);
    }

    public void toggle() {
        slideTo(!menuShowing);
    }

    private int openDistance() {
        // For example, a 1080 px width with a 200 px offset opens by 880 px; an offset wider than
        // the view gives 0.
        return Math.max(0, getMeasuredWidth() - behindOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 菜单宽度 = 总宽度 - behindOffset
        behind.measure(MeasureSpec.makeMeasureSpec(openDistance(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        behind.layout(0, 0, openDistance(), bottom - top);
        // A size change moves the content to the new open distance or back to 0, but not while a
        // finger holds it.
        if (changed && !dragging)
            moveAbove(menuShowing ? openDistance() : 0);
    }

    private void moveAbove(float x) {
        above.setTranslationX(x);
        if (fadeEnabled && openDistance() > 0)
            behind.setAlpha(0.3f + 0.7f * x / openDistance());
    }

    private void slideTo(final boolean open) {
        // Compared before overwriting so listeners fire only on a real change; the animation runs
        // either way.
        boolean changed = open != menuShowing;
        menuShowing = open;
        above.animate().translationX(open ? openDistance() : 0).setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The animation moves only the translation, so on its end moveAbove sets
                        // the position again and brings the menu's alpha in line.
                        moveAbove(menuShowing ? openDistance() : 0);
                    }
                });
        if (changed) {
            if (open && openListener != null)
                openListener.onOpen();
            if (!open && closeListener != null)
                closeListener.onClose();
        }
    }

    /**
     * A drag may start from the content when the touch mode allows it, or anywhere on the content
     * strip left in sight while the menu shows.
     */
    private boolean canDragFrom(float x) {
        if (menuShowing)
            return x >= openDistance();
        if (touchModeAbove == TOUCHMODE_FULLSCREEN)
            return true;
        if (touchModeAbove == TOUCHMODE_MARGIN)
            return x <= getWidth() / 20f;
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // 菜单打开时点击内容区关闭菜单
                return menuShowing && downX >= openDistance();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (canDragFrom(downX) && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                        && (menuShowing ? dx < 0 : dx > 0)) {
                    startDrag(ev);
                    return true;
                }
                break;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        // Measuring from here keeps the content from jumping by the slop distance.
        downX = ev.getX();
        startTranslation = above.getTranslationX();
        // The end listener is removed before cancelling, so the slide it belonged to cannot set a
        // position when it stops.
        above.animate().setListener(null).cancel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event or when interception took it;
                // accepting it here keeps the gesture coming.
                return canDragFrom(ev.getX());
            case MotionEvent.ACTION_MOVE:
                // Unlike interception, a drag started here checks neither direction nor whether
                // the move is mostly horizontal.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop)
                    startDrag(ev);
                if (dragging) {
                    float x = startTranslation + ev.getX() - downX;
                    // The content is kept between closed (0) and fully open.
                    moveAbove(Math.max(0, Math.min(openDistance(), x)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Settles to the nearer side: released at 500 of 880 px, past the 440
                    // midpoint, it opens.
                    slideTo(above.getTranslationX() > openDistance() / 2f);
                } else if (menuShowing) {
                    showContent();
                }
                return true;
        }
        return false;
    }
}
