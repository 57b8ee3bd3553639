/*
 * Receiver for the vendor push SDK. Its four callbacks cover notification click, notification
 * arrival, registration result and command result, and each one only writes a log line under one
 * tag. None of them reads its message argument, so nothing from these events reaches the rest of
 * the app.
 */
package com.sysadex.fubeitong;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class FBTPushXiaoMiReceiver extends PushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.i("FBTPushXiaoMiReceiver", "FBTPushXiaoMiReceiver----->onNotificationMessageClicked");
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.i("FBTPushXiaoMiReceiver", "FBTPushXiaoMiReceiver----->onNotificationMessageArrived");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // The registration outcome is not inspected here.
        Log.i("FBTPushXiaoMiReceiver", "FBTPushXiaoMiReceiver----->onReceiveRegisterResult");
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.i("FBTPushXiaoMiReceiver", "FBTPushXiaoMiReceiver----->onCommandResult");
    }
}
