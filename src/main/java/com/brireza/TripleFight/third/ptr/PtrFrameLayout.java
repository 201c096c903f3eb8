/*
 * Lays out a header above one content view and moves both down by a pixel offset while the user
 * pulls. dispatchTouchEvent decides when a downward drag becomes a pull, cancels the content's own
 * touch handling, and feeds the reduced finger distance to moveTo. moveTo is the single place
 * offset changes: it reports the position to every PtrUIHandler and requests layout, and onLayout
 * places the views from it. On release, onRelease either starts a refresh (the handlers are told)
 * or animates the offset back. refreshComplete later closes the header through the same animation
 * path, at least loadingMinTime after the refresh began.
 */
package com.brireza.TripleFight.third.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 下拉刷新容器: holds a header and one content view. Pulling the content down past the header
 * height and letting go starts a refresh; refreshComplete closes the header again.
 */
public class PtrFrameLayout extends ViewGroup {
    /**
     * Finger distance is divided by this, so a 170 px drag opens the header by 100 px.
     */
    private static final float RESISTANCE = 1.7f;

    private View header;
    private View content;
    private PtrHandler ptrHandler;
    private ArrayList<PtrUIHandler> uiHandlers = new ArrayList<PtrUIHandler>();
    private boolean pinContent = false;
    private boolean keepHeaderWhenRefresh = true;
    private int loadingMinTime = 500;
    private int durationToCloseHeader = 1000;

    /**
     * How far the header is pulled down in pixels; moveTo never lets it go below 0.
     */
    private int offset = 0;
    private boolean refreshing = false;
    private long refreshStartTime;
    /**
     * True from the moment a drag qualifies as a pull until the finger lifts; only then are move
     * events kept from the content.
     */
    private boolean pulling = false;
    private float downY;
    private float downX;
    private int touchSlop;
    /**
     * The running open/close animation, kept so a new one can cancel it.
     */
    private ValueAnimator scroller;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's MarginLayoutParams are accepted, as measureChildWithMargins reads
        // margins from every child.
        return p instanceof LayoutParams;
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    /**
     * true: the content stays in place and the header slides over it.
     */
    public void setPinContent(boolean pinContent) {
        this.pinContent = pinContent;
    }

    /**
     * true: the header stays open until refreshComplete.
     */
    public void setKeepHeaderWhenRefresh(boolean keep) {
        keepHeaderWhenRefresh = keep;
    }

    /**
     * Shortest time, in ms, a refresh is shown.
     */
    public void setLoadingMinTime(int time) {
        loadingMinTime = time;
    }

    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    public void setHeaderView(View view) {
        if (header != null)
            removeView(header);
        header = view;
        // A header without layout params gets full width and its own height.
        if (view.getLayoutParams() == null)
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // The same handler is never added twice, so it gets each callback once.
        if (!uiHandlers.contains(handler))
            uiHandlers.add(handler);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Ends a refresh, after the rest of loadingMinTime has passed.
     */
    public void refreshComplete() {
        if (!refreshing)
            return;
        // Time still owed to the minimum: with 500 ms minimum and a refresh that took 120 ms,
        // closing waits 380 ms; after 700 ms the negative delay becomes 0.
        long delay = loadingMinTime - (System.currentTimeMillis() - refreshStartTime);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared before animating so that moveTo, on reaching 0, sees no refresh and
                // fires onUIReset.
                refreshing = false;
                for (PtrUIHandler h : uiHandlers)
                    h.onUIRefreshComplete(PtrFrameLayout.this);
                animateTo(0, durationToCloseHeader);
            }
        }, delay > 0 ? delay : 0);
    }

    /**
     * The content is the first child that is not the header, looked up once and then cached.
     */
    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != header) {
                    content = getChildAt(i);
                    break;
                }
            }
        }
        return content;
    }

    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets this layout's own size from the specs; the loop then measures each child against
        // the same specs, minus their margins.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (header != null) {
            int h = header.getMeasuredHeight();
            // The header's bottom edge sits at top + offset, so at offset 0 it lies entirely above
            // the visible area.
            header.layout(left, top + offset - h, left + header.getMeasuredWidth(), top + offset);
        }
        View c = content();
        if (c != null) {
            // With pinContent the content stays still and only the header moves down over it.
            int y = top + (pinContent ? 0 : offset);
            c.layout(left, y, left + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
    }

    private void moveTo(int to) {
        // Dragging back up past the start clamps at 0, so the header never moves above its hidden
        // position.
        offset = Math.max(0, to);
        for (PtrUIHandler h : uiHandlers)
            h.onUIPositionChange(this, offset, headerHeight());
        // Positions only change in onLayout, so every offset change needs a new layout pass.
        requestLayout();
        // Reset is reported only when fully closed and no refresh is running, so closing to 0
        // during a refresh does not reset the header.
        if (offset == 0 && !refreshing) {
            for (PtrUIHandler h : uiHandlers)
                h.onUIReset(this);
        }
    }

    private void animateTo(int to, int duration) {
        // Cancelling first keeps two animations from writing offset in turn.
        if (scroller != null)
            scroller.cancel();
        scroller = ValueAnimator.ofInt(offset, to);
        scroller.setDuration(duration);
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        scroller.start();
    }

    private void onRelease() {
        // A refresh starts only when the header was pulled at least its full height: with a 120 px
        // header, releasing at 130 px refreshes and at 90 px just closes. A header not yet
        // measured (height 0) never triggers one.
        if (offset >= headerHeight() && headerHeight() > 0 && !refreshing) {
            refreshing = true;
            refreshStartTime = System.currentTimeMillis();
            animateTo(keepHeaderWhenRefresh ? headerHeight() : 0, 200);
            for (PtrUIHandler h : uiHandlers)
                h.onUIRefreshBegin(this);
            if (ptrHandler != null)
                ptrHandler.onRefreshBegin(this);
        } else {
            // Without a refresh the header closes; it would only be held open if a refresh were
            // running with keepHeaderWhenRefresh.
            animateTo(refreshing && keepHeaderWhenRefresh ? headerHeight() : 0, 200);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View c = content();
        // During a refresh, or without both header and content, touches go to the children
        // untouched and no pull can begin.
        if (c == null || header == null || refreshing)
            return super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A pull starts only on a downward move beyond the touch slop that is more
                // vertical than horizontal, and only if the handler agrees; with no handler, any
                // such move starts one.
                if (!pulling && dy > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                        && (ptrHandler == null || ptrHandler.checkCanDoRefresh(this, c, header))) {
                    pulling = true;
                    // Measuring from here means the header starts at 0 instead of jumping by the
                    // slop distance.
                    downY = ev.getY();
                    // 取消内容的点击
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    // Returning true keeps pulled move events from the content.
                    moveTo((int) ((ev.getY() - downY) / RESISTANCE));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // The pull ends on up or cancel; returning true hides this event from the
                    // content, which was already sent a cancel.
                    onRelease();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
