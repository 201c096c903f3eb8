/*
 * Receives the name of the portrait that the user tapped.
 */
package com.brireza.TripleFight.ui.login;

public interface PortraitSelectListener {
    void onPortraitSelected(String str);
}
