/*
 * Forwards adapter data-set events to the wheel. A change redraws it with invalidateWheel(false),
 * and an invalidation redraws it with invalidateWheel(true).
 */
package com.brireza.TripleFight.third.wheelcity;

import android.database.DataSetObserver;

class WheelDataObserver extends DataSetObserver {
   final WheelView wheelView;

   WheelDataObserver(WheelView view) {
      this.wheelView = view;
   }

   @Override
   public void onChanged() {
      this.wheelView.invalidateWheel(false);
   }

   @Override
   public void onInvalidated() {
      this.wheelView.invalidateWheel(true);
   }
}
