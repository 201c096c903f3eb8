/*
 * Request parameter map for the zodiac update, holding the tapped item's tag under the key "star".
 */
package com.brireza.TripleFight.ui.personalcenter.stat;

import java.util.HashMap;

class StarStatParams extends HashMap {
    final StarItemClickListener owner;

    StarStatParams(StarItemClickListener owner) {
        this.owner = owner;
        put("star", owner.item.getTag());
    }
}
