/*
 * Handles the reply to saving uploaded photos to the album, after first closing the loading
 * dialog. On success it posts an info-update event and passes the returned album to the activity,
 * which reloads the list and shows the tip. On failure it shows a toast.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.center.photo.PhotoAlbumResult;

class AlbumUploadListener implements ResponseCallback
{
    final AlbumActivity activity;

    AlbumUploadListener(AlbumActivity albumactivity)
    {
        activity = albumactivity;
    }

    @Override
    public void onResponse(Response response)
    {
        LoadingDialog.dismiss();
        if (response.isSuccess())
        {
            EventBus.getInstance().post(MessageType.MT_Update_MyInfo, (EventData) null);
            PhotoAlbumResult result = (PhotoAlbumResult) response.getData();
            activity.loadPhotoList(result);
            activity.showPhotoTip(result);
        }
        else
        {
            ToastUtils.show("图片上传失败");
        }
        // Runs on both outcomes, so the next batch upload starts from an empty path list.
        activity.selectedPaths.clear();
    }

}
