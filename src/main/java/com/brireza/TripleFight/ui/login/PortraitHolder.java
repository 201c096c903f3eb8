/*
 * Holds the five portrait slots of one row. PortraitRowView.initItems fills them, and bind reads
 * them.
 */
package com.brireza.TripleFight.ui.login;

public class PortraitHolder {
    final PortraitRowView owner;
    PortraitListItem[] items;

    public PortraitHolder(PortraitRowView owner) {
        this.owner = owner;
        this.items = new PortraitListItem[5];
    }
}
