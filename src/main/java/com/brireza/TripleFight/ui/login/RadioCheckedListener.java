/*
 * Forwards each radio group change to the owner's onGenderChecked, passing the id of the checked
 * button.
 */
package com.brireza.TripleFight.ui.login;

import android.widget.RadioGroup;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final RegisterInfoAct owner;

    RadioCheckedListener(RegisterInfoAct owner) {
        this.owner = owner;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.owner.onGenderChecked(checkedId);
    }
}
