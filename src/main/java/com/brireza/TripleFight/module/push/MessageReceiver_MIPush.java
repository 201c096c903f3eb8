/*
 * Receives push callbacks through PushMessageReceiver. The two MiPushMessage overrides a and c
 * hand miPushMessage.c() to PushManager.onMessageReceived, the command-message overrides do
 * nothing, and b launches the app with the message.
 */
package com.brireza.TripleFight.module.push;

import android.content.Context;
import android.content.Intent;

import com.brireza.TripleFight.ui.main.LaunchActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MessageReceiver_MIPush extends PushMessageReceiver {

    @Override
    public void a(Context context, MiPushCommandMessage miPushCommandMessage) {

    }

    @Override
    public void a(Context context, MiPushMessage miPushMessage) {
        PushManager.onMessageReceived(context, miPushMessage.c());
    }

    @Override
    public void b(Context context, MiPushCommandMessage miPushCommandMessage) {

    }

    @Override
    public void b(Context context, MiPushMessage miPushMessage) {
        // LaunchActivity gets the message under "key_message", which PushManager.handleIntent
        // reads back. FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver
        // context.
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.putExtra("key_message", miPushMessage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void c(Context context, MiPushMessage miPushMessage) {
        PushManager.onMessageReceived(context, miPushMessage.c());
    }
}
