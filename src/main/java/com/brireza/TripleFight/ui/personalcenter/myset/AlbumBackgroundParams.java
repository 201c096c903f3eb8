/*
 * Builds the request parameters that make the photo the album menu was opened on the profile
 * background, keyed by album_background.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import com.brireza.TripleFight.module.center.photo.MyPhoto;

import java.util.HashMap;

class AlbumBackgroundParams extends HashMap
{
    final PhotoMenuListener owner;

    AlbumBackgroundParams(PhotoMenuListener photomenulistener)
    {
        owner = photomenulistener;
        put("album_background", ((MyPhoto) owner.activity.photoAdapter.getItems().get(owner.position)).getPic());
    }
}
