/*
 * Shows the adapter's rows in a wheel whose center slot, marked by two gray lines, holds
 * currentItem. All rows are built into one vertical LinearLayout that is not attached to the view
 * tree. onDraw shifts it so that row currentItem lands in the center slot, moved by
 * scrollingOffset. WheelScroller feeds pixel deltas through a WheelScrollHandler. doScroll turns
 * them into currentItem changes and keeps the remaining pixels in scrollingOffset. onMeasure
 * builds the rows when the layout is empty and takes itemHeight from the first row. Drawing and
 * scrolling step by that height for every row. Adapter changes arrive through WheelDataObserver.
 */
package com.brireza.TripleFight.third.wheelcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.brireza.TripleFight.third.wheelcity.adapter.WheelAdapter;

/**
 * 滚轮: shows the adapter's rows in a vertical wheel; the middle row is the current item.
 */
public class WheelView extends View {
   /**
    * The wheel asks for a height of itemHeight times this number.
    */
   private static final int VISIBLE_ITEMS = 5;

   private int currentItem = 0;
   /**
    * Stays 0 until a row has been measured. doScroll ignores deltas while it is 0.
    */
   private int itemHeight = 0;
   private WheelAdapter viewAdapter;
   private LinearLayout itemsLayout;
   /**
    * One observer instance is kept, so the same object can be unregistered from the old adapter.
    */
   private final WheelDataObserver dataObserver = new WheelDataObserver(this);
   private final Paint linePaint = new Paint();

   /** Pixel shift of the rows away from currentItem while scrolling. */
   int scrollingOffset;
   WheelScroller scroller;
   boolean scrollingPerformed;

   public WheelView(Context context) {
      super(context);
      init(context);
   }

   public WheelView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   private void init(Context context) {
      scroller = new WheelScroller(context, new WheelScrollHandler(this));
      itemsLayout = new LinearLayout(context);
      itemsLayout.setOrientation(LinearLayout.VERTICAL);
      linePaint.setColor(Color.LTGRAY);
   }

   public void setViewAdapter(WheelAdapter adapter) {
      if (viewAdapter != null) {
         viewAdapter.unregisterDataSetObserver(dataObserver);
      }
      viewAdapter = adapter;
      if (viewAdapter != null) {
         viewAdapter.registerDataSetObserver(dataObserver);
      }
      invalidateWheel(true);
   }

   public int getCurrentItem() {
      return currentItem;
   }

   public void setCurrentItem(int index) {
      // With no adapter or an empty one, the call does nothing.
      if (viewAdapter == null || viewAdapter.getItemCount() == 0) {
         return;
      }
      // The index is clamped into range. With 5 items, 9 becomes 4 and -2 becomes 0.
      index = Math.max(0, Math.min(index, viewAdapter.getItemCount() - 1));
      if (index != currentItem) {
         currentItem = index;
         // Any partial offset is dropped, so the new row sits exactly in the center slot.
         scrollingOffset = 0;
         invalidate();
      }
   }

   /**
    * Redraws after the adapter changed; clearCaches also drops the built rows, which the next
    * measure builds again.
    */
   void invalidateWheel(boolean clearCaches) {
      if (clearCaches) {
         // An empty layout makes the next onMeasure rebuild every row from the adapter.
         itemsLayout.removeAllViews();
         scrollingOffset = 0;
         requestLayout();
      }
      invalidate();
   }

   void notifyScrollingStarted() {
      invalidate();
   }

   /**
    * The wheel has come to rest on currentItem.
    */
   void notifyScrollingFinished() {
      scrollingOffset = 0;
      invalidate();
   }

   /**
    * Moves the rows by delta pixels; whole rows passed change the current item, within the rows.
    */
   void doScroll(int delta) {
      // Deltas are ignored before the first measure or with no adapter.
      if (viewAdapter == null || itemHeight == 0) {
         return;
      }
      scrollingOffset += delta;
      // Integer division gives the whole rows passed, truncated toward zero. With itemHeight 40,
      // currentItem 3 and delta +95, the offset becomes 95, count is 2 and pos is 1. A positive
      // offset moves the rows down and brings earlier items into view.
      int count = scrollingOffset / itemHeight;
      int pos = currentItem - count;
      int itemCount = viewAdapter.getItemCount();
      // Only the rows that exist are used up. With currentItem 1 and offset 95, count is set to 1
      // and pos to 0. The remaining 55 pixels stay in scrollingOffset and are drawn past the first
      // row.
      if (pos < 0) {
         count = currentItem;
         pos = 0;
      } else if (pos >= itemCount) {
         // At the bottom count becomes 0 or negative. With 5 items and currentItem 3, count is -1,
         // so subtracting it later adds one itemHeight back to the offset.
         count = currentItem - itemCount + 1;
         pos = itemCount - 1;
      }
      int offset = scrollingOffset;
      if (pos != currentItem) {
         currentItem = pos;
      }
      // The pixels that did not change the row stay as the new offset. In the example above, 95 -
      // 2*40 = 15.
      scrollingOffset = offset - count * itemHeight;
      invalidate();
   }

   private void buildItems() {
      itemsLayout.removeAllViews();
      if (viewAdapter == null) {
         return;
      }
      for (int i = 0; i < viewAdapter.getItemCount(); i++) {
         // A null convertView is passed, so each row is a new view. When a row view is null, the
         // adapter's empty view takes its place.
         View view = viewAdapter.getItemView(i, null, itemsLayout);
         if (view == null) {
            view = viewAdapter.getEmptyView(null, itemsLayout);
         }
         itemsLayout.addView(view);
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Rows are built only when the layout is empty, which happens the first time or after
      // invalidateWheel(true).
      if (itemsLayout.getChildCount() == 0) {
         buildItems();
      }
      int width = MeasureSpec.getSize(widthMeasureSpec);
      // The width is fixed and the height left unspecified, so each row reports its natural
      // height.
      itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      itemHeight = itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(0).getMeasuredHeight() : 0;
      // resolveSize caps the wanted height by the spec. An itemHeight of 40 wants 200; an AT_MOST
      // spec of 150 gives 150.
      int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
      setMeasuredDimension(getDefaultSize(width, widthMeasureSpec), height);
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      // The rows are laid out at their full natural height, even past the view's bounds. onDraw
      // chooses which part shows.
      itemsLayout.layout(0, 0, right - left, itemsLayout.getMeasuredHeight());
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (itemsLayout.getChildCount() == 0) {
         return;
      }
      // The top of the center slot. With a height of 200 and itemHeight 40, it is at 80.
      int top = (getHeight() - itemHeight) / 2;
      canvas.save();
      // This shift puts the top of row currentItem at the slot top. With currentItem 3, the layout
      // moves by 80 - 120 + scrollingOffset.
      canvas.translate(0, top - currentItem * itemHeight + scrollingOffset);
      itemsLayout.draw(canvas);
      canvas.restore();
      canvas.drawLine(0, top, getWidth(), top, linePaint);
      canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Touches are still consumed while the view is disabled or has no adapter, so they do not
      // pass to views beneath.
      if (!isEnabled() || viewAdapter == null) {
         return true;
      }
      if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
         // Once a drag moves, parents such as scrolling containers are asked not to take over the
         // gesture.
         getParent().requestDisallowInterceptTouchEvent(true);
      }
      return scroller.onTouchEvent(event);
   }
}
