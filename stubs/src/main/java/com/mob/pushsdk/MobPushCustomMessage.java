// Stand-in for the MobPush SDK's custom message: its extras.
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushCustomMessage {
    private final HashMap<String, String> extrasMap;

    public MobPushCustomMessage(HashMap<String, String> extrasMap) {
        this.extrasMap = extrasMap;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }
}
