/*
 * Receives the values returned by the address input dialog that EditAddressClickListener opens,
 * writes them into that listener's form as hints with the field text emptied, and saves the
 * address.
 */
package com.brireza.TripleFight.ui.Message.award;

class AddressFillCallback implements AddressFillListener {
    final EditAddressClickListener submitListener;

    AddressFillCallback(EditAddressClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void fillAddressFields(String addressName, String addressPhone, String address) {
        // Text is cleared so the new values show as hints, because the other classes here, such as
        // AddressActionListener and ConfirmAddressCallback, read the current address back from the
        // hints.
        this.submitListener.form.nameInput.setText("");
        this.submitListener.form.phoneInput.setText("");
        this.submitListener.form.addressInput.setText("");
        this.submitListener.form.nameInput.setHint(addressName);
        this.submitListener.form.phoneInput.setHint(addressPhone);
        this.submitListener.form.addressInput.setHint(address);
        this.submitListener.form.saveChangedAddress();
    }
}
