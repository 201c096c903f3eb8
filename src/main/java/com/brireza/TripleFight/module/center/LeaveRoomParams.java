/*
 * Request map for leaving a room, holding the room tag under key tag.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class LeaveRoomParams extends HashMap {
    final CenterPresenter owner;
    final String tag;

    LeaveRoomParams(CenterPresenter owner, String tag) {
        this.owner = owner;
        this.tag = tag;
        put("tag", tag);
    }
}
