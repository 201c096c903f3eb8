/*
 * Request map for setting the avatar, holding the given avatar address under key pic.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class AvatarParams extends HashMap {
    final CenterPresenter owner;
    final String pic;

    AvatarParams(CenterPresenter owner, String avatar) {
        this.owner = owner;
        this.pic = avatar;
        put("pic", avatar);
    }
}
