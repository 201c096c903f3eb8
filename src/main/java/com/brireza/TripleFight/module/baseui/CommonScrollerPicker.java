package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text rows (PickerItem). A drag moves the rows by a temporary offset; on
 * release the offset is committed (a quick flick first rolls on in a DirectionScrollRunnable), and
 * the row nearest the middle is moved to it by a ScrollFinishRunnable, which reports it to
 * selectListener. Both runnables work on their own thread and redraw through handler.
 */
public class CommonScrollerPicker extends View {
	private static final int VISIBLE_ROWS = 5;
	private static final long FLICK_TIME = 200L;

	ArrayList<PickerItem> items = new ArrayList<PickerItem>();
	Handler handler = new PickerHandler(this);
	PickerSelectListener selectListener;
	int itemHeight;
	int width;
	int height;
	int selectedColor = 0xFF333333;
	int normalColor = 0xFFAAAAAA;
	float minTextSize;
	float maxTextSize;
	private Paint linePaint;
	private float downY;
	private long downTime;

	public CommonScrollerPicker(Context context) {
		this(context, null);
	}

	public CommonScrollerPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		itemHeight = (int) (40 * density);
		height = itemHeight * VISIBLE_ROWS;
		minTextSize = 14 * scaledDensity;
		maxTextSize = 20 * scaledDensity;
		linePaint = new Paint();
		linePaint.setColor(normalColor);
	}

	public void setSelectListener(PickerSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	/**
	 * Replaces the rows; the first row starts at the top.
	 */
	public void setData(List<String> data) {
		ArrayList<PickerItem> list = new ArrayList<PickerItem>();
		for (int i = 0; i < data.size(); i++) {
			PickerItem item = new PickerItem(this);
			item.itemIndex = i;
			item.text = data.get(i);
			item.scrollOffset = i * itemHeight;
			list.add(item);
		}
		items = list;
		invalidate();
	}

	/**
	 * Moves the row at index to the middle without reporting it.
	 */
	public void setDefault(int index) {
		if (index < 0 || index >= items.size()) {
			return;
		}
		int offset = centerTop() - items.get(index).scrollOffset;
		for (PickerItem item : items) {
			item.scrollBy(offset);
		}
		invalidate();
	}

	private int centerTop() {
		return height / 2 - itemHeight / 2;
	}

	static void applyTempOffset(CommonScrollerPicker picker, int offset) {
		for (PickerItem item : picker.items) {
			item.setTempOffset(offset);
		}
		picker.handler.sendEmptyMessage(1);
	}

	void setScrollOffset(int offset) {
		for (PickerItem item : items) {
			item.scrollBy(offset);
		}
		handler.sendEmptyMessage(1);
	}

	/**
	 * Starts moving the row nearest the middle to it; past either end, the end row is used.
	 */
	void invalidateItems() {
		if (items.isEmpty()) {
			return;
		}
		int center = centerTop();
		PickerItem first = items.get(0);
		PickerItem last = items.get(items.size() - 1);
		int distance;
		if (first.scrollOffset > center) {
			distance = center - first.scrollOffset;
		} else if (last.scrollOffset < center) {
			distance = center - last.scrollOffset;
		} else {
			distance = Integer.MAX_VALUE;
			for (PickerItem item : items) {
				int d = center - item.scrollOffset;
				if (Math.abs(d) < Math.abs(distance)) {
					distance = d;
				}
			}
		}
		new Thread(new ScrollFinishRunnable(this, distance)).start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int center = centerTop();
		canvas.drawLine(0, center, width, center, linePaint);
		canvas.drawLine(0, center + itemHeight, width, center + itemHeight, linePaint);
		for (PickerItem item : new ArrayList<PickerItem>(items)) {
			item.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int moved = (int) (event.getY() - downY);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			downTime = System.currentTimeMillis();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			applyTempOffset(this, moved);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (System.currentTimeMillis() - downTime < FLICK_TIME && Math.abs(moved) > itemHeight / 2) {
				setScrollOffset(moved);
				new Thread(new DirectionScrollRunnable(this, moved)).start();
			} else {
				setScrollOffset(moved);
				invalidateItems();
			}
			break;
		}
		return true;
	}
}
