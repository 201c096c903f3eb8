/*
 * Paging map for the photo list. page goes under cur and pageSize under ps, the same keys
 * loadOtherPhotoList builds inline.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class PhotoListParams extends HashMap {
    final CenterPresenter owner;
    final int page;
    final int pageSize;

    PhotoListParams(CenterPresenter owner, int page, int pageSize) {
        this.owner = owner;
        this.page = page;
        this.pageSize = pageSize;
        put("cur", page);
        put("ps", pageSize);
    }
}
