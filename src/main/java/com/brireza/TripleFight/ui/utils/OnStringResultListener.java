package com.brireza.TripleFight.ui.utils;

/**
 * Callback that hands back a string result along with an int tag.
 */
public interface OnStringResultListener {
    void onStringResult(int tag, String result);
}
