/*
 * Request map for adding photos, holding the photo type under key type and the array of image
 * addresses under key pics.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class AddPhotoParams extends HashMap {
    final CenterPresenter owner;
    final int type;
    final String[] pics;

    AddPhotoParams(CenterPresenter owner, int type, String[] pics) {
        this.owner = owner;
        this.type = type;
        this.pics = pics;
        put("type", type);
        put("pics", pics);
    }
}
