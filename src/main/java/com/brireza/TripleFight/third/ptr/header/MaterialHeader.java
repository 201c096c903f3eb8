/*
 * Draws a round arc in a header of fixed height and acts as a PtrUIHandler for PtrFrameLayout.
 * Position changes turn the pull into a fraction of the header height, drawn as a growing arc in
 * the first colour. Refresh begin switches to a spinning 270° arc that redraws itself about every
 * 16 ms and steps through the colour scheme; refresh complete and reset stop it, and reset also
 * clears the arc.
 */
package com.brireza.TripleFight.third.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brireza.TripleFight.third.ptr.PtrFrameLayout;
import com.brireza.TripleFight.third.ptr.PtrUIHandler;

/**
 * Material style refresh header: an arc that grows with the pull and spins, through the scheme
 * colours, while refreshing.
 */
public class MaterialHeader extends View implements PtrUIHandler {
    /**
     * A null or empty scheme is ignored, so this array always has at least one colour for the
     * modulo below.
     */
    private int[] colors = new int[]{Color.BLACK};
    private PtrFrameLayout ptrFrameLayout;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private float percent = 0;
    private boolean spinning = false;
    /**
     * Frames drawn since the spin began; it sets both the arc's rotation and its colour.
     */
    private int spinStep = 0;
    private int size;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = (int) (40 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColorSchemeColors(int[] colors) {
        if (colors != null && colors.length > 0)
            this.colors = colors;
        invalidate();
    }

    public void setPtrFrameLayout(PtrFrameLayout layout) {
        ptrFrameLayout = layout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always the arc size plus vertical padding, whatever the parent offers; width
        // follows the spec.
        int height = size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // The oval is centred horizontally and inset by the stroke width on each side so the thick
        // stroke is not cut at the edges.
        float left = (getWidth() - size) / 2f + stroke;
        float top = getPaddingTop() + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        if (spinning) {
            // The start angle moves 10° per frame, so 36 frames make one turn and the colour
            // advances once per turn, wrapping through the scheme.
            paint.setColor(colors[(spinStep / 36) % colors.length]);
            canvas.drawArc(oval, spinStep * 10 % 360, 270, false, paint);
            spinStep++;
            // Each frame schedules the next, so spinning continues only until a callback clears
            // spinning.
            postInvalidateDelayed(16);
        } else if (percent > 0) {
            paint.setColor(colors[0]);
            // The arc starts at the top and sweeps 300° times the pull fraction, capped at 300°:
            // pulled 60 px of a 120 px header gives 150°.
            canvas.drawArc(oval, -90, 300 * Math.min(1f, percent), false, paint);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        spinning = false;
        percent = 0;
        invalidate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        spinning = true;
        spinStep = 0;
        invalidate();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        spinning = false;
        invalidate();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, int offset, int headerHeight) {
        // A header height of 0 gives a fraction of 0 instead of dividing by zero.
        percent = headerHeight > 0 ? (float) offset / headerHeight : 0;
        invalidate();
    }
}
