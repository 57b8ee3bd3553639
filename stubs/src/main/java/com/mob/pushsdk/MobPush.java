// Stand-in for the MobPush SDK: keeps the registered receivers; deliver is the push server's way
// to hand them a message.
package com.mob.pushsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobPush {
    private static final List<MobPushReceiver> receivers = new ArrayList<>();

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void deliver(Context context, Object message) {
        for (MobPushReceiver receiver : receivers) {
            if (message instanceof MobPushNotifyMessage) {
                receiver.onNotifyMessageReceive(context, (MobPushNotifyMessage) message);
            } else {
                receiver.onCustomMessageReceive(context, (MobPushCustomMessage) message);
            }
        }
    }
}
