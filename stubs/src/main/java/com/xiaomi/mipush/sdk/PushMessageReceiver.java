// Stand-in for the Xiaomi push SDK's receiver: dispatches its broadcasts to the callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String command = intent.getStringExtra("command");
        if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(action)) {
            onNotificationMessageArrived(context, new MiPushMessage());
        } else if ("register".equals(command)) {
            onReceiveRegisterResult(context, new MiPushCommandMessage());
        } else if (command != null || "com.xiaomi.mipush.ERROR".equals(action)) {
            onCommandResult(context, new MiPushCommandMessage());
        } else {
            onNotificationMessageClicked(context, new MiPushMessage());
        }
    }

    public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);

    public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);

    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage message);

    public abstract void onCommandResult(Context context, MiPushCommandMessage message);
}
