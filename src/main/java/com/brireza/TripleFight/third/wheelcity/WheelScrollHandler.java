/*
 * Reacts to scroller callbacks for a WheelView by reading and writing its scrollingOffset,
 * scrollingPerformed flag and scroller directly. A scroll start sets the flag and notifies
 * listeners. A scroll end notifies only if the flag was set, then resets the offset to zero and
 * redraws.
 */
package com.brireza.TripleFight.third.wheelcity;

class WheelScrollHandler implements WheelScrollListener {
   final WheelView view;

   WheelScrollHandler(WheelView wheelView) {
      this.view = wheelView;
   }

   @Override
   public void onScroll(int distance) {
      this.view.doScroll(distance);
      int height = this.view.getHeight();
      // The offset is clamped to one view height in either direction and scrolling stops; e.g.
      // with height 300, an offset of 340 becomes 300 and one of -340 becomes -300.
      if(this.view.scrollingOffset > height) {
         this.view.scrollingOffset = height;
         this.view.scroller.stopScrolling();
      } else if(this.view.scrollingOffset < -height) {
         this.view.scrollingOffset = -height;
         this.view.scroller.stopScrolling();
      }

   }

   @Override
   public void onScrollEnd() {
      if(this.view.scrollingPerformed) {
         this.view.notifyScrollingFinished();
         this.view.scrollingPerformed = false;
      }

      this.view.scrollingOffset = 0;
      this.view.invalidate();
   }

   @Override
   public void onScrollSettle() {
      // An offset of one pixel or less is left alone; anything larger is handed back to the
      // scroller's scroll call so the wheel can settle.
      if(Math.abs(this.view.scrollingOffset) > 1) {
         this.view.scroller.scroll(this.view.scrollingOffset, 0);
      }

   }

   @Override
   public void onScrollStart() {
      this.view.scrollingPerformed = true;
      this.view.notifyScrollingStarted();
   }
}
