package com.brireza.TripleFight.ui.utils;

/**
 * Callback taking a wheel tag, a position and an int data value.
 */
public interface OnValuesListener {
    void onValues(int wheeltag, int position, int data);
}
