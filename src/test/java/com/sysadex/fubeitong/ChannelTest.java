package com.sysadex.fubeitong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.idl.face.platform.FaceStatusEnum;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private FBTActivity activity;
    private BinaryMessenger messenger;
    private final List<String> dartReceived = new ArrayList<>();

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(FBTActivity.class).setup().get();
        messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        messenger.dart.put("app_fbt_channel", (call, result) -> dartReceived.add(call.method + ":" + call.arguments));
    }

    private Object callFromDart(String method, Object arguments) {
        Object[] answer = new Object[1];
        BinaryMessenger.send(messenger.platform, "app_fbt_channel", new MethodCall(method, arguments), result -> answer[0] = result);
        return answer[0];
    }

    private FaceReadActivity completeFaceRead(FaceStatusEnum status, HashMap<String, String> images) {
        callFromDart("faceRead", null);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        FaceReadActivity face = Robolectric.buildActivity(FaceReadActivity.class, started).setup().get();
        face.onLivenessCompletion(status, "", images);
        ShadowActivity shadow = shadowOf(face);
        shadowOf(activity).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        return face;
    }

    @Test
    public void gzfiAnswersWithTokenFromInputs() {
        Object first = callFromDart("GZFI", Map.of("account_id", "a1", "host_call_env", 1, "parm", "p"));
        Object second = callFromDart("gzfi", Map.of("account_id", "a2", "host_call_env", 1, "parm", "p"));
        assertNotNull(first);
        assertNotEquals(first, second);
    }

    @Test
    public void faceReadReturnsBestImageToDart() {
        HashMap<String, String> images = new HashMap<>(Map.of("bestImage0", "aW1hZ2U=", "bestImage1", "b3RoZXI="));
        FaceReadActivity face = completeFaceRead(FaceStatusEnum.OK, images);
        assertTrue(face.isFinishing());
        assertEquals(FaceReadActivity.FACE_CODE_SUCCESS, shadowOf(face).getResultCode());
        assertEquals(List.of("faceReadCallback:aW1hZ2U="), dartReceived);
    }

    @Test
    public void timeoutsToastAndCloseWithoutCallback() {
        for (FaceStatusEnum status : new FaceStatusEnum[]{FaceStatusEnum.Error_DetectTimeout,
                FaceStatusEnum.Error_LivenessTimeout, FaceStatusEnum.Error_Timeout}) {
            ShadowToast.reset();
            FaceReadActivity face = completeFaceRead(status, new HashMap<>());
            assertTrue(face.isFinishing());
            assertEquals("采集超时", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(dartReceived.isEmpty());
    }
}
