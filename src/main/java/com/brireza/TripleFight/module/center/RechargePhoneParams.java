/*
 * Map for setting a recharge phone, with the entity id under id and the phone number under phone.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class RechargePhoneParams extends HashMap {

    final CenterPresenter owner;
    final long id;
    final String phone;

    RechargePhoneParams(CenterPresenter owner, long id, String phone) {
        this.owner = owner;
        this.id = id;
        this.phone = phone;
        put("id", id);
        put("phone", phone);
    }
}
