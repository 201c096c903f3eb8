/*
 * A click listener whose click calls the owner's submit().
 */
package com.brireza.TripleFight.ui.login;

import android.view.View;

class PrevStepClickListener implements View.OnClickListener {
    final RegisterInfoAct owner;

    PrevStepClickListener(RegisterInfoAct owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.submit();
    }
}
