/*
 * Runs liveness capture through the face SDK's base activity and turns its completion into an
 * activity result. On success it returns the best image as Base64 under INTENT_DATA_KEY_IMAGE with
 * FACE_CODE_SUCCESS. On any of three timeout statuses it shows a toast and closes.
 */
package com.sysadex.fubeitong;

import android.content.Intent;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import java.util.HashMap;

public class FaceReadActivity extends FaceLivenessActivity {

    /**
     * Custom result code that AppFlutterWrapper.onActivityResult compares against; any other exit
     * leaves the default canceled result.
     */
    public static final int FACE_CODE_SUCCESS = 10001;
    public static final String INTENT_DATA_KEY_IMAGE = "imageBase64";

    public static FaceReadCallback callback;

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // mIsCompletion comes from the base class; both conditions must hold, so an OK status
        // before completion does nothing.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            String base64Image = base64ImageMap.get("bestImage0");

            Intent resultIntent = new Intent();
            resultIntent.putExtra(INTENT_DATA_KEY_IMAGE, base64Image);
            setResult(FACE_CODE_SUCCESS, resultIntent);
            finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            Toast.makeText(this, "采集超时", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
