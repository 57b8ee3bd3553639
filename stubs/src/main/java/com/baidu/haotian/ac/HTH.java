// Stand-in for the Baidu risk SDK service: gzfi answers with a token computed from its inputs.
package com.baidu.haotian.ac;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HTH {
    private static String appId;

    public static void init(Context context, String id, String key, int type) {
        appId = id;
    }

    public static void setAgreePolicy(Context context, boolean agree) {
    }

    public static String gzfi(Context context, String accountId, int hostCallEnv, String parm) {
        String input = appId + "|" + accountId + "|" + hostCallEnv + "|" + parm;
        return UUID.nameUUIDFromBytes(input.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
