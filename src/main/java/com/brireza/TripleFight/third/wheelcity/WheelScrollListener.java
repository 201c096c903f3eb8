package com.brireza.TripleFight.third.wheelcity;

/**
 * Receives the moves of a WheelScroller: the distance of each step, the start, the end, and the
 * moment the wheel should settle on a row.
 */
interface WheelScrollListener {
   void onScroll(int distance);

   void onScrollStart();

   void onScrollEnd();

   void onScrollSettle();
}
