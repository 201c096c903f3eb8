/*
 * Holds a grid cell's image and status views so AlbumGridAdapter can reuse cells through the view
 * tag.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder
{
    final AlbumGridAdapter adapter;

    AlbumViewHolder(AlbumGridAdapter albumgridadapter)
    {
        adapter = albumgridadapter;
    }

    ImageView avatarView;

    TextView statusText;

}
