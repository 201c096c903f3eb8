/*
 * Handles the reply to setting the profile background. On success it writes the chosen photo's
 * picture into the cached user info and posts an info-change event; on failure it shows a toast.
 * It closes the loading dialog in both cases.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.baseui.LoadingDialog;
import com.brireza.TripleFight.module.center.photo.MyPhoto;

class SetAlbumBackgroundCallback implements ResponseCallback
{
    final PhotoMenuListener owner;

    SetAlbumBackgroundCallback(PhotoMenuListener photomenulistener)
    {
        owner = photomenulistener;
    }

    @Override
    public void onResponse(Response response)
    {
        if (response.isSuccess())
        {
            // Reads the photo again by the saved position, so the list must still hold the same
            // photo there when the reply arrives.
            ModuleRegistry.getUserCenterModule().getUserInfo()
                    .setAlbum_background(((MyPhoto) owner.activity.photoAdapter.getItems().get(owner.position)).getPic());
            EventBus.getInstance().post(MessageType.MT_MyInfo_Change, (EventData) null);
        }
        else
        {
            ToastUtils.show("设置失败");
        }
        LoadingDialog.dismiss();
    }
}
