/*
 * Menu actions for the photo at a fixed grid position. Item 0 opens a gallery of all photos
 * starting there, item 1 sets that photo as the profile background, and item 2 removes it locally
 * and requests its deletion. The position is fixed when the menu is created, and the helper
 * classes read the photo by that index.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.view.View;
import android.widget.AdapterView;

import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.baseui.ImageGalleryDialog;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.baseui.buttom.ButtomItemListener;
import com.brireza.TripleFight.module.center.photo.MyPhoto;

import java.util.ArrayList;

class PhotoMenuListener implements ButtomItemListener
{
    final AlbumActivity activity;

    final int position;

    PhotoMenuListener(AlbumActivity albumactivity, int i)
    {
        activity = albumactivity;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        switch (i)
        {
            case 0:
                // 查看画册
                ArrayList<String> urls = new ArrayList<String>();
                // Builds the URLs in grid order, so the gallery's start index matches the tapped
                // position.
                for (int n = 0; n < activity.photoAdapter.getItems().size(); n++)
                {
                    MyPhoto myPhoto = (MyPhoto) activity.photoAdapter.getItems().get(n);
                    urls.add(myPhoto.getPic());
                }
                ImageGalleryDialog dialog = new ImageGalleryDialog(activity, urls, position, false);
                dialog.showContent();
                break;
            case 1:
                // 设置为背景图片
                LoadingDialog.show(activity, "设置中..");
                ModuleRegistry.getUserCenterModule().updateMyInfo(new AlbumBackgroundParams(this),
                        new SetAlbumBackgroundCallback(this));
                break;
            case 2:
                // 删除当前照片
                long album_id = ((MyPhoto) activity.photoAdapter.getItems().get(position)).getAlbumId();
                // Removal follows the album id read above, because afterwards this index holds the
                // next photo or is out of range.
                activity.photoAdapter.getItems().remove(position);
                // The grid updates at once without waiting for the server; DeletePhotoCallback
                // only reports the result.
                activity.photoAdapter.notifyDataSetChanged();
                ModuleRegistry.getUserCenterModule().deletePhoto(new DeletePhotoCallback(this), album_id);
                break;
        }
    }
}
