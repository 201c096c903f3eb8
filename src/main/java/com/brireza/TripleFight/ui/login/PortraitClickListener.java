/*
 * Forwards a click on one portrait to the selection listener, passing the portrait name it was
 * built with.
 */
package com.brireza.TripleFight.ui.login;

import android.view.View;

class PortraitClickListener implements View.OnClickListener {
    final PortraitListItem item;
    final PortraitSelectListener listener;
    final String portraitName;

    PortraitClickListener(PortraitListItem item, PortraitSelectListener listener, String portraitName) {
        this.item = item;
        this.listener = listener;
        this.portraitName = portraitName;
    }

    public void onClick(View v) {
        // If no listener was supplied, the click is ignored.
        if (this.listener != null) {
            this.listener.onPortraitSelected(this.portraitName);
        }
    }
}
