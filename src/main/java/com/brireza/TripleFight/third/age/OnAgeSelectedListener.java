/*
 * Callback from AgePickerDialog, which passes the start text, then the end text.
 */
package com.brireza.TripleFight.third.age;

public interface OnAgeSelectedListener {
   public void onAgeSelected(String...agearray);
}
