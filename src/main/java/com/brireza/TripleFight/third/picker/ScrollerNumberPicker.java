/*
 * Draws a vertical list of PickerItem text rows, with the selected row at the vertical centre
 * between two grey lines, shown larger and in black. A drag only moves a pixel offset, and
 * centerIndex works out from it which row is currently nearest the middle. The listener is told
 * each time that middle row changes, and on release the nearest row becomes selected at once, with
 * no snap animation. setData and setDefault reset the offset so the view is at rest. Indices
 * passed to the listener are row positions, not PickerItem ids.
 */
package com.brireza.TripleFight.third.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 滚轮选择器: a vertical wheel of PickerItem rows; the row in the middle is the selection.
 * Dragging moves the rows, releasing snaps to the nearest row and reports it.
 */
public class ScrollerNumberPicker extends View {
    private ArrayList<PickerItem> items = new ArrayList<PickerItem>();
    private PickerSelectListener listener;
    /** 可见行数 */
    private int itemNumber = 5;
    private int itemHeight;
    /**
     * Index of the row drawn at the centre while at rest; stays 0 on an empty list.
     */
    private int selected = 0;
    /** Pixel shift of the rows while dragging; 0 when at rest. */
    private float offset = 0;
    private float lastY;
    private boolean scrolling = false;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float normalSize;
    private float selectedSize;

    public ScrollerNumberPicker(Context context) {
        super(context);
        init();
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        // Row height is 40dp, so on a density-2 screen each row is 80 px and five visible rows ask
        // for 400 px of height.
        itemHeight = (int) (40 * density);
        normalSize = 14 * density;
        selectedSize = 18 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the rows; the selection moves back to the first row.
     */
    public void setData(ArrayList<PickerItem> data) {
        items = new ArrayList<PickerItem>(data);
        selected = 0;
        offset = 0;
        invalidate();
    }

    /**
     * Selects the row at index without telling the listener; an index outside the rows is ignored.
     */
    public void setDefault(int index) {
        if (index < 0 || index >= items.size())
            return;
        selected = index;
        offset = 0;
        invalidate();
    }

    public void setItemNumber(int number) {
        itemNumber = number;
        requestLayout();
        invalidate();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * @return the middle row, or null when there are no rows
     */
    public PickerItem getSelectedItem() {
        if (items.isEmpty())
            return null;
        return items.get(selected);
    }

    public int getListSize() {
        return items.size();
    }

    /**
     * True while a finger drags the wheel.
     */
    public boolean isScrolling() {
        return scrolling;
    }

    public void setOnSelectListener(PickerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The wanted height is visible rows times row height; resolveSize lets an exact or smaller
        // parent limit override it.
        int height = resolveSize(itemHeight * itemNumber, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        int middle = centerIndex();
        for (int i = 0; i < items.size(); i++) {
            // Row i sits (i - selected) rows below the centre, shifted by the drag offset; e.g.
            // with selected 3, 80 px rows and an offset of 40, row 4 is drawn 120 px below the
            // centre.
            float y = centerY + (i - selected) * itemHeight + offset;
            // Rows more than one row height outside the view are skipped; the margin keeps partly
            // visible rows drawn.
            if (y < -itemHeight || y > getHeight() + itemHeight)
                continue;
            boolean isMiddle = i == middle;
            paint.setColor(isMiddle ? Color.BLACK : Color.GRAY);
            paint.setTextSize(isMiddle ? selectedSize : normalSize);
            // 文字基线居中
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(items.get(i).getText(), centerX, baseline, paint);
        }
    }

    /**
     * Index of the row nearest the middle for the current drag offset.
     */
    private int centerIndex() {
        // A positive offset (dragged down) brings earlier rows to the middle: selected 3, 80 px
        // rows and an offset of 130 give round(1.625) = 2, so index 1. The result is clamped to
        // the rows, and on an empty list it ends as -1.
        int index = selected - Math.round(offset / itemHeight);
        if (index < 0)
            index = 0;
        if (index > items.size() - 1)
            index = items.size() - 1;
        return index;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows the touch is still consumed, so nothing underneath reacts to it, but the
        // wheel does nothing.
        if (items.isEmpty())
            return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag once it has begun
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                scrolling = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int before = centerIndex();
                offset += event.getY() - lastY;
                lastY = event.getY();
                // 不能拖出首尾
                float max = selected * itemHeight;
                float min = -(items.size() - 1 - selected) * itemHeight;
                offset = Math.max(min, Math.min(max, offset));
                int now = centerIndex();
                // Fires once per row crossing the middle, not on every move event.
                if (now != before && listener != null)
                    listener.onItemScrolled(now, items.get(now).getText());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The nearest row becomes selected and the offset is dropped in one step, so the
                // rows jump into place; onItemSelected fires even when the row has not changed.
                selected = centerIndex();
                offset = 0;
                scrolling = false;
                invalidate();
                if (listener != null)
                    listener.onItemSelected(selected, items.get(selected).getText());
                break;
        }
        return true;
    }
}
