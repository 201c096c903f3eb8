/*
 * Callback contract for handing a name, phone and address back to a form.
 */
package com.brireza.TripleFight.ui.Message.award;

public interface AddressFillListener {
    void fillAddressFields(String addressName, String addressPhone, String address);
}
