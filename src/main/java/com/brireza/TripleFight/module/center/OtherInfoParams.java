/*
 * Map for fetching another user's profile, carrying uid and the notify flag. loadOtherInfo always
 * sends notify as false.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class OtherInfoParams extends HashMap {
    final CenterPresenter owner;
    final long uid;
    final boolean notify;

    OtherInfoParams(CenterPresenter owner, long uid, boolean notify) {
        this.owner = owner;
        this.uid = uid;
        this.notify = notify;
        put("uid", uid);
        put("notify", notify);
    }
}
