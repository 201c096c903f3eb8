package com.brireza.TripleFight.third.picker;

/**
 * One row of a ScrollerNumberPicker: an id chosen by the caller and the text shown.
 */
public class PickerItem {
    private int id;
    private String text;

    public PickerItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
