/*
 * Handles a pick from the album's bottom menu. Position 0 downloads the photo at the activity's
 * startIndex with Picasso and saves it through a new AlbumBitmapTarget; other positions do
 * nothing.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.View;
import android.widget.AdapterView;

import com.squareup.picasso.Picasso;
import com.brireza.TripleFight.module.baseui.buttom.ButtomItemListener;

class AlbumItemClickListener implements ButtomItemListener {
     final OtherAlbumAct activity;

     AlbumItemClickListener(OtherAlbumAct activity) {
         this.activity = activity;
     }

     public void onClick(View v) {}

     public void onItemClick(AdapterView parent, View view,
                             int position, long id) {
         switch (position) {
             case 0:
                 // photoUrls is read without a bounds check and cast to String, so startIndex must
                 // be a valid index into it.
                 Picasso.with(activity)
                         .load((String) activity.photoUrls.get(activity.startIndex))
                         .into(new AlbumBitmapTarget(AlbumItemClickListener.this));
                 break;
         }

     }
}
