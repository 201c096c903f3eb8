/*
 * Handles the confirm click on the entity award form, choosing an action from the form's
 * stateIndex and from whether the name field's hint equals the stored user address name.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.view.View;

import com.brireza.TripleFight.modules.ModuleRegistry;

class AddressActionListener implements View.OnClickListener {
    final EntityAwardView form;

    AddressActionListener(EntityAwardView form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        // At state 0, a hint that differs from the stored name submits the typed info and an equal
        // one submits the prefilled info; a negative stateIndex matches no branch.
        if (form.stateIndex == 0
                && !ModuleRegistry.getUserCenterModule().getUserInfo().getAddress_name().equals(form.nameInput.getHint().toString())) {
            form.submitTypedInfo();
        } else if (form.stateIndex == 0
                && ModuleRegistry.getUserCenterModule().getUserInfo().getAddress_name().equals(form.nameInput.getHint().toString())) {
            form.submitPrefilledInfo();
        } else if (form.stateIndex > 0 && form.finishCallback != null) {
            form.finishCallback.onFinish();
        }
    }
}
