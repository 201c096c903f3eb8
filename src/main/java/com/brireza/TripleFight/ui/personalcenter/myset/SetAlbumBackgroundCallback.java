package com.brireza.TripleFight.ui.personalcenter.myset;

import com.juxin.mumu.bean.event.MessageCenter;
import com.juxin.mumu.bean.event.MessageData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.core.modules.ModuleRegistry;
import com.brireza.TripleFight.core.network.Response;
import com.brireza.TripleFight.core.network.ResponseCallback;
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
            // Updates the cached profile so screens can show the new background without reloading.
            // MT_MyInfo_Change then asks listeners to redraw.
            ModuleRegistry.getUserCenterModule().getUserProfile()
                    .setAlbum_background(((MyPhoto) owner.activity.photoAdapter.getItems().get(owner.position)).getPic());
            MessageCenter.getInstance().post(MessageType.MT_MyInfo_Change, (MessageData) null);
        }
        else
        {
            ToastUtils.show("设置失败");
        }
        // The loading dialog from PhotoMenuListener is closed after either outcome.
        LoadingDialog.dismiss();
    }
}
