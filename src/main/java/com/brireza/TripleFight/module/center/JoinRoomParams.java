/*
 * Request map for joining a room, holding the room tag under key tag.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class JoinRoomParams extends HashMap {
    final CenterPresenter owner;
    final String tag;

    JoinRoomParams(CenterPresenter owner, String tag) {
        this.owner = owner;
        this.tag = tag;
        put("tag", tag);
    }
}
