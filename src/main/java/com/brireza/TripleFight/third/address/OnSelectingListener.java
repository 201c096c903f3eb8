/*
 * Callback that takes a selecting flag; AddressPicker stores one through setOnSelectingListener.
 */
package com.brireza.TripleFight.third.address;

public interface OnSelectingListener {
    void onSelectingChanged(boolean selecting);
}
