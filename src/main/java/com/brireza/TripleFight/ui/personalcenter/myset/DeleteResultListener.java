/*
 * Turns the boolean outcome from ChatStateListener into a success toast when true and a failure
 * toast when false, for the clear-history flow.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import com.juxin.mumu.bean.utils.ToastUtils;
import com.brireza.TripleFight.module.chat.ChatStateListener;

class DeleteResultListener implements ChatStateListener
{
    final ClearHistoryConfirmListener owner;

    DeleteResultListener(ClearHistoryConfirmListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(boolean flag)
    {
        if (flag)
        {
            ToastUtils.show("删除成功");
        }
        else
        {
            ToastUtils.show("删除失败");
        }
    }
}
