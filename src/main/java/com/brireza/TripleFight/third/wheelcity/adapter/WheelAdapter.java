/*
 * The contract a wheel uses to get its item count, the view for an item by index and the view for
 * the empty case, and to attach or detach data observers.
 */
package com.brireza.TripleFight.third.wheelcity.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelAdapter {
   int getItemCount();

   View getItemView(int index, View convertView, ViewGroup parent);

   View getEmptyView(View convertView, ViewGroup parent);

   void registerDataSetObserver(DataSetObserver observer);

   void unregisterDataSetObserver(DataSetObserver observer);
}
