/*
 * Map for one page of the online list by tag, with cur as the page number. ps is fixed at 20 per
 * page.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class RoomListParams extends HashMap {
    final CenterPresenter owner;
    final String tag;
    final int page;

    RoomListParams(CenterPresenter owner, String tag, int page) {
        this.owner = owner;
        this.tag = tag;
        this.page = page;
        put("tag", tag);
        put("cur", page);
        put("ps", 20);
    }
}
