/*
 * Reacts to network-change broadcasts. When the network is available and the app is in AS_Run, it
 * posts an empty MT_Sys_Net event. On every broadcast it starts smile image updates on Wi-Fi and
 * stops them otherwise. Any Throwable inside is caught and dropped, so a failure never escapes
 * onReceive.
 */
package com.brireza.TripleFight.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.juxin.core.app.MuMuApplication;
import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.util.NetworkUtil;
import com.brireza.TripleFight.modules.ModuleRegistry;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.app.AppState;

/**
 * 系统网络状态改变的广播接收器
 */
public class NetStatusChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            //如果网络可用再进行连接
            if (NetworkUtil.isNetworkAvailable() && AppState.AS_Run == App.state) {
                //系统网络连接恢复
                EventData summary = new EventData();
                EventBus.getInstance().post(MessageType.MT_Sys_Net, summary);
            }
            // This check runs whatever the app state is.
            if (NetworkUtil.isWifiConnected(MuMuApplication.context)) {
                ModuleRegistry.getMsgViewModule().startUpdateSmileImg();
            } else {
                ModuleRegistry.getMsgViewModule().stopUpdateSmileImg();
            }
        } catch (Throwable throwable) {
        }
    }

}
