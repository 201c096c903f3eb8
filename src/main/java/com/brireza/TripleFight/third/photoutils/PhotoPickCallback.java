package com.brireza.TripleFight.third.photoutils;

/**
 * Receives the file paths of the pictures picked through PhotoPicker.
 */
public interface PhotoPickCallback {
    void onPicked(String... paths);
}
