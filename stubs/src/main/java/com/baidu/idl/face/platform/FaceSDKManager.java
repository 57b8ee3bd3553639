// Stand-in for the Baidu face SDK's manager: its licence check always refuses.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

public class FaceSDKManager {
    private static final FaceSDKManager instance = new FaceSDKManager();

    public static FaceSDKManager getInstance() {
        return instance;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        Log.e("FaceSDKManager", "licence refused: " + licenseId);
    }
}
