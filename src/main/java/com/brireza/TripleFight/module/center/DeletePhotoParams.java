/*
 * Request map for deleting one photo. The id from CenterPresenter.deletePhoto is sent under
 * albumid.
 */
package com.brireza.TripleFight.module.center;

import java.util.HashMap;

class DeletePhotoParams extends HashMap {
    final CenterPresenter owner;
    final long albumId;

    DeletePhotoParams(CenterPresenter owner, long albumId) {
        this.owner = owner;
        this.albumId = albumId;
        put("albumid", albumId);
    }
}
