// Stands in for the Xiaomi push receiver base (com.xiaomi.mipush.sdk.PushMessageReceiver), which the app
// subclasses and declares in its manifest for the action com.xiaomi.mipush.RECEIVE_MESSAGE. The
// stand-in push service (MiPushClient) broadcasts to it; onReceive hands each kind on:
//   PASS_THROUGH -> a(Context, MiPushMessage)   (message for the app, no notification)
//   ARRIVED      -> c(Context, MiPushMessage)   (notification shown)
//   CLICKED      -> b(Context, MiPushMessage)   (notification tapped)
//   COMMAND      -> a(Context, MiPushCommandMessage), REGISTER -> b(Context, MiPushCommandMessage)
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Object payload = intent.getSerializableExtra("mipush_payload");
        switch (intent.getIntExtra("mipush_kind", 0)) {
            case MiPushClient.PASS_THROUGH:
                a(context, (MiPushMessage) payload);
                break;
            case MiPushClient.ARRIVED:
                c(context, (MiPushMessage) payload);
                break;
            case MiPushClient.CLICKED:
                b(context, (MiPushMessage) payload);
                break;
            case MiPushClient.COMMAND:
                a(context, (MiPushCommandMessage) payload);
                break;
            case MiPushClient.REGISTER:
                b(context, (MiPushCommandMessage) payload);
                break;
        }
    }

    public void a(Context context, MiPushCommandMessage message) {
    }

    public void a(Context context, MiPushMessage message) {
    }

    public void b(Context context, MiPushCommandMessage message) {
    }

    public void b(Context context, MiPushMessage message) {
    }

    public void c(Context context, MiPushMessage message) {
    }
}
