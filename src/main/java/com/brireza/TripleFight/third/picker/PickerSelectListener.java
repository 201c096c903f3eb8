package com.brireza.TripleFight.third.picker;

/**
 * Receives the index and text of the row in the middle of a ScrollerNumberPicker.
 */
public interface PickerSelectListener {
    /** The wheel has come to rest on this row. */
    void onItemSelected(int id, String text);

    /** The wheel is being dragged and this row passes the middle. */
    void onItemScrolled(int id, String text);
}
