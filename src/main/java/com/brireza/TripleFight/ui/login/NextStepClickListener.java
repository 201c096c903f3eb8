/*
 * A click listener whose click calls the owner's fillRandomName().
 */
package com.brireza.TripleFight.ui.login;

import android.view.View;

class NextStepClickListener implements View.OnClickListener {
    final RegisterInfoAct owner;

    NextStepClickListener(RegisterInfoAct owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.fillRandomName();
    }
}
