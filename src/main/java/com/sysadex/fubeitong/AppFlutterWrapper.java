/*
 * Bridges Flutter and native code over one method channel. onMethodCall picks a handler by method
 * name: a gzfi call is answered at once from HTH.gzfi, and a faceRead call launches
 * FaceReadActivity. The captured image comes back later through onActivityResult and is pushed to
 * Dart with invokeMethod. One shared instance is used, and init must run before any call arrives,
 * because both handlers read the static channel and context it stores.
 */
package com.sysadex.fubeitong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.baidu.haotian.ac.HTH;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class AppFlutterWrapper implements MethodChannel.MethodCallHandler {
    /**
     * Held statically and cast to Activity in faceRead, so it must be the hosting activity.
     */
    private static Context mContext;
    public static MethodChannel mChannel;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class SingleHolder {
        static AppFlutterWrapper instance = new AppFlutterWrapper();
    }

    public void init(MethodChannel channel, Context context) {
        mChannel = channel;
        mContext = context;
    }

    /**
     * Only the result code is checked; the image reaches Dart as a separate faceReadCallback call
     * rather than as the faceRead reply.
     */
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == FaceReadActivity.FACE_CODE_SUCCESS) {
            String imageBase64 = data.getStringExtra(FaceReadActivity.INTENT_DATA_KEY_IMAGE);
            mChannel.invokeMethod(AppMethodList.MethodCallbackKeyFaceRead, imageBase64);
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        System.out.println("callMethod:"+methodCall.method);

        // Method names are compared case-insensitively, so "GZFI" also selects getGzfi.
        if (AppMethodList.MethodKeyGzfi.equalsIgnoreCase(methodCall.method)) {
            getGzfi(methodCall.arguments, result);
        } else if (AppMethodList.MethodKeyFaceRead.equalsIgnoreCase(methodCall.method)) {
            faceRead(methodCall.arguments, result);
        }
    }


    private void faceRead(Object args, MethodChannel.Result result) {
        Activity activity = (Activity) mContext;
        Intent intent = new Intent(activity, FaceReadActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    private void getGzfi(Object args, MethodChannel.Result result) {
        // Expects a map with string account_id and parm and an integer host_call_env; if
        // host_call_env is absent, unboxing the null throws.
        Map<String, Object> params = (Map<String, Object>)args;
        String account_id = (String) params.get("account_id");
        int host_call_env = (Integer) params.get("host_call_env");
        String parm = (String) params.get("parm");
        String gzfi = HTH.gzfi(mContext, account_id, host_call_env, parm);
        result.success(gzfi);
    }


    public static AppFlutterWrapper getInstance() {
        return SingleHolder.instance;
    }
}
