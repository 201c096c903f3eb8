/*
 * Turns touch input into scroll steps for a WheelScrollListener. Drags are reported at once
 * through onScroll. Flings and scroll() start a Scroller animation, which animationHandler
 * advances one step per message by posting to itself. Each animation chain is tagged MSG_SCROLL or
 * MSG_SETTLE. When a MSG_SCROLL chain ends, or a finger lifts without a fling, the listener gets
 * onScrollSettle and a MSG_SETTLE chain follows. The end of that chain reports onScrollEnd. The
 * scrollingPerformed flag makes sure that onScrollStart and onScrollEnd come in pairs.
 */
package com.brireza.TripleFight.third.wheelcity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * Turns drags and flings on the wheel into vertical scroll steps for a WheelScrollListener.
 */
class WheelScroller {
   private static final int MSG_SCROLL = 0;
   private static final int MSG_SETTLE = 1;
   /**
    * Duration in milliseconds used by scroll() when it is given a time of 0.
    */
   private static final int SCROLL_DURATION = 400;

   private final WheelScrollListener listener;
   private final GestureDetector gestureDetector;
   private final Scroller scroller;
   /**
    * The Scroller's last Y value. Each step reports the difference from it, so it is reset to 0
    * whenever a new animation starts at 0.
    */
   private int lastScrollY;
   private float lastTouchedY;
   private boolean scrollingPerformed;

   /**
    * Each message advances the Scroller and reports lastScrollY minus currY. For example, going
    * from 0 to 30 reports -30, so the sign is the reverse of the Scroller's own motion.
    */
   private final Handler animationHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         scroller.computeScrollOffset();
         int currY = scroller.getCurrY();
         int delta = lastScrollY - currY;
         lastScrollY = currY;
         if (delta != 0) {
            listener.onScroll(delta);
         }
         // 滚动接近结束时直接停下
         if (Math.abs(currY - scroller.getFinalY()) < 1) {
            scroller.forceFinished(true);
         }
         // While the animation runs, the same tag is posted again, giving one step per turn of the
         // message loop.
         if (!scroller.isFinished()) {
            sendEmptyMessage(msg.what);
         } else if (msg.what == MSG_SCROLL) {
            listener.onScrollSettle();
            // If the listener starts a scroll() inside onScrollSettle, that animation is then
            // stepped under the MSG_SETTLE tag, because this call replaces the pending message.
            sendNextMessage(MSG_SETTLE);
         } else {
            finishScrolling();
         }
      }
   };

   WheelScroller(Context context, WheelScrollListener listener) {
      this.listener = listener;
      // The fling callback reads scroller only when a touch arrives, after the constructor has
      // assigned it below.
      gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
         @Override
         public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            // The fling starts at 0 with unbounded limits, and the velocity is negated. A downward
            // fling (velocityY > 0) makes the Scroller move negative, so the reported deltas are
            // positive, the same sign that a downward drag gives.
            scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
            sendNextMessage(MSG_SCROLL);
            return true;
         }
      });
      // Long-press detection is switched off, so a finger held still is not taken by the detector.
      gestureDetector.setIsLongpressEnabled(false);
      scroller = new Scroller(context, new DecelerateInterpolator());
   }

   /**
    * Scrolls by distance pixels over time ms (0 for the default duration).
    */
   void scroll(int distance, int time) {
      // Any running animation is stopped, so the new one starts from 0 together with the reset
      // lastScrollY.
      scroller.forceFinished(true);
      lastScrollY = 0;
      scroller.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLL_DURATION);
      sendNextMessage(MSG_SCROLL);
      startScrolling();
   }

   void stopScrolling() {
      scroller.forceFinished(true);
   }

   boolean onTouchEvent(MotionEvent event) {
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            // A new touch stops the animation and drops any pending messages, so the finger takes
            // over at once.
            lastTouchedY = event.getY();
            scroller.forceFinished(true);
            clearMessages();
            break;
         case MotionEvent.ACTION_MOVE:
            // The int cast truncates the distance. Moves under one pixel give 0 and leave
            // lastTouchedY unchanged, so they build up until they reach a whole pixel.
            int distanceY = (int) (event.getY() - lastTouchedY);
            if (distanceY != 0) {
               startScrolling();
               listener.onScroll(distanceY);
               lastTouchedY = event.getY();
            }
            break;
      }
      // The detector sees every event and returns true on the up event only when onFling handled
      // it. A lift without a fling therefore settles here, while a fling goes on animating
      // instead.
      if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
         listener.onScrollSettle();
         sendNextMessage(MSG_SETTLE);
      }
      // Every event is consumed.
      return true;
   }

   private void sendNextMessage(int message) {
      // Clearing both tags first means at most one message chain is ever pending.
      clearMessages();
      animationHandler.sendEmptyMessage(message);
   }

   private void clearMessages() {
      animationHandler.removeMessages(MSG_SCROLL);
      animationHandler.removeMessages(MSG_SETTLE);
   }

   private void startScrolling() {
      if (!scrollingPerformed) {
         scrollingPerformed = true;
         listener.onScrollStart();
      }
   }

   private void finishScrolling() {
      if (scrollingPerformed) {
         listener.onScrollEnd();
         scrollingPerformed = false;
      }
   }
}
