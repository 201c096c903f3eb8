/*
 * Handles bind and unbind notifications for the core service and records the outcome in
 * ChatManager's static connectionState. On connect during BINDING or REBINDING, it stores the
 * converted binder in the owner, calls onServiceBound, and posts an MT_App_CoreService event
 * carrying true. In any state, it then marks the connection CONNECTED.
 */
package com.brireza.TripleFight.module.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;

class ServiceConnectionImpl implements ServiceConnection {

    final ChatManager owner;

    ServiceConnectionImpl(ChatManager chatManager) {
        this.owner = chatManager;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (ChatManager.connectionState == ConnectionState.BINDING || ChatManager.connectionState == ConnectionState.REBINDING) {
            owner.coreService = CoreServiceStub.asInterface(iBinder);
            owner.onServiceBound();
            EventData data = new EventData();
            data.setData(true);
            EventBus.getInstance().post(MessageType.MT_App_CoreService, data);
        }
        // Assigned after the check, so the check reads the state from before this connect.
        ChatManager.connectionState = ConnectionState.CONNECTED;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Disconnect clears coreService but posts no event.
        ChatManager.connectionState = ConnectionState.DISCONNECTED;
        owner.coreService = null;
    }
}
