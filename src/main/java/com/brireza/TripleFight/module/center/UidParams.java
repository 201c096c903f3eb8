/*
 * Map carrying only the target uid, used by loadUserInfo for the cached other-user profile
 * request.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class UidParams extends HashMap {
    final CenterPresenter owner;
    final long uid;

    UidParams(CenterPresenter owner, long uid) {
        this.owner = owner;
        this.uid = uid;
        put("uid", uid);
    }
}
