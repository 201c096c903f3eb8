/*
 * Receives a chosen region; ProvincesPickerDialog passes the province name, then the city name.
 */
package com.brireza.TripleFight.third.address;

public interface ProvincesSelectListener {
    void onProvincesSelected(String... data);
}
