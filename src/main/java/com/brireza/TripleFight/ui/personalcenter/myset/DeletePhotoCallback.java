/*
 * Reports the result of a photo delete request as a toast. The photo has already been removed from
 * the grid, so a failure only shows a message.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import android.text.TextUtils;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

class DeletePhotoCallback implements ResponseCallback
{
    final PhotoMenuListener owner;

    DeletePhotoCallback(PhotoMenuListener photomenulistener)
    {
        owner = photomenulistener;
    }

    @Override
    public void onResponse(Response response)
    {
        if (response.isSuccess())
        {
            ToastUtils.show("删除成功");
        }
        else
        {
            String detail = response.getMessage();
            // Shows the server's message when it has one, and a generic failure text otherwise.
            ToastUtils.show(TextUtils.isEmpty(detail) ? "删除失败" : detail);
        }
    }
}
