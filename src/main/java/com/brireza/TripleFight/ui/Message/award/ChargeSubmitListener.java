/*
 * Forwards the confirm click to ChargeAwardDialog.submitPhone, which validates and sends the
 * number.
 */
package com.brireza.TripleFight.ui.Message.award;

import android.view.View;

class ChargeSubmitListener implements View.OnClickListener {
    final ChargeAwardDialog dialog;

    ChargeSubmitListener(ChargeAwardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.submitPhone();
    }
}
