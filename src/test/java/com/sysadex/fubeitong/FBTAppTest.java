/*
 * Drives the app under Robolectric by playing the Dart side of "app_fbt_channel" and the push
 * servers around a launched FBTActivity. Each test starts with launch, which builds the activity
 * and hooks a recorder onto the messenger's dart map, so calls the app sends towards Dart land in
 * dartReceived. callFromDart calls the app's own channel handler directly. completeFaceRead runs
 * the whole face-read round trip through FaceReadActivity and back. Pushes go in through
 * MobPush.deliver and broadcasts, and the checks read toasts, logs, the shared media player and
 * the foreground notification.
 */
package com.sysadex.fubeitong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Looper;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FBTAppTest {
    /**
     * Registered with ShadowMediaPlayer in launch, since Robolectric's player rejects data sources
     * it has no media info for; tests compare the player's data source against it.
     */
    private static final String VOICE = "http://localhost/voice.mp3";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every call the app makes towards Dart, recorded as "method:arguments", so faceReadCallback
     * with "aW1hZ2U=" is stored as "faceReadCallback:aW1hZ2U=".
     */
    private final List<String> dartReceived = new ArrayList<>();
    private ActivityController<FBTActivity> controller;
    private FBTActivity activity;
    private BinaryMessenger messenger;

    @Before
    public void launch() {
        // MediaInfo takes a duration of 1000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup runs the activity through create, start and resume, so its engine is configured
        // and the channel handler is bound before any test runs.
        controller = Robolectric.buildActivity(FBTActivity.class).setup();
        activity = controller.get();
        messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // Registered on the dart side, so invokeMethod from the app reaches this recorder; its
        // result argument is ignored.
        messenger.dart.put("app_fbt_channel", (call, result) -> dartReceived.add(call.method + ":" + call.arguments));
    }

    /**
     * The handler is called synchronously, and the one-element array lets the lambda hand back
     * what it passed to success; the answer stays null if no handler is bound or the handler
     * answers later.
     */
    private Object callFromDart(String method, Object arguments) {
        Object[] answer = new Object[1];
        BinaryMessenger.send(messenger.platform, "app_fbt_channel", new MethodCall(method, arguments), result -> answer[0] = result);
        return answer[0];
    }

    /**
     * Asks the app for a face read, builds FaceReadActivity from the intent it started for a
     * result, completes liveness with the given status and images, then feeds the result code and
     * intent back so FBTActivity handles them as on a device.
     */
    private FaceReadActivity completeFaceRead(FaceStatusEnum status, HashMap<String, String> images) {
        callFromDart("faceRead", null);
        // Pops the oldest start not yet read; if nothing was started this is null and the next
        // line fails.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        FaceReadActivity face = Robolectric.buildActivity(FaceReadActivity.class, started).setup().get();
        face.onLivenessCompletion(status, "", images);
        ShadowActivity shadow = shadowOf(face);
        shadowOf(activity).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        return face;
    }

    /**
     * Log messages written under the tag, in the order they were logged.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void appStartsAndActivityBindsChannel() throws Exception {
        assertTrue(app instanceof FBTApplication);
        assertNotNull(FBTApplication.mediaPlayer);
        assertSame(activity, FBTActivity.instance);
        assertSame(AppFlutterWrapper.getInstance(), messenger.platform.get("app_fbt_channel"));
        controller.destroy();
        // Destroying the activity is expected to clear the static instance, which other tests use
        // to reach the no-activity state.
        assertNull(FBTActivity.instance);

        // Fields are static, hence get(null); getPermissionInfo throws for a permission the app
        // does not define, so every declared permission must exist and be signature-level.
        for (Field field : Manifest.permission.class.getFields()) {
            PermissionInfo info = app.getPackageManager().getPermissionInfo((String) field.get(null), 0);
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.protectionLevel);
        }
    }

    @Test
    public void gzfiAnswersWithTokenFromInputs() {
        // Both spellings of the method name must be answered, and account ids "a1" and "a2" must
        // give different tokens.
        Object first = callFromDart("GZFI", Map.of("account_id", "a1", "host_call_env", 1, "parm", "p"));
        Object second = callFromDart("gzfi", Map.of("account_id", "a2", "host_call_env", 1, "parm", "p"));
        assertNotNull(first);
        assertNotEquals(first, second);
    }

    @Test
    public void faceReadReturnsBestImageToDart() {
        // Copied into a HashMap because the completion callback takes one and Map.of is immutable;
        // only bestImage0 is expected to reach Dart.
        HashMap<String, String> images = new HashMap<>(Map.of("bestImage0", "aW1hZ2U=", "bestImage1", "b3RoZXI="));
        FaceReadActivity face = completeFaceRead(FaceStatusEnum.OK, images);
        assertTrue(face.isFinishing());
        assertEquals(FaceReadActivity.FACE_CODE_SUCCESS, shadowOf(face).getResultCode());
        // An exact list, so the app must send one callback and nothing else.
        assertEquals(List.of("faceReadCallback:aW1hZ2U="), dartReceived);
    }

    @Test
    public void faceReadTimeoutsToastAndCloseWithoutCallback() {
        for (FaceStatusEnum status : new FaceStatusEnum[]{FaceStatusEnum.Error_DetectTimeout,
                FaceStatusEnum.Error_LivenessTimeout, FaceStatusEnum.Error_Timeout}) {
            // Cleared so the toast checked below comes from this status only.
            ShadowToast.reset();
            assertTrue(completeFaceRead(status, new HashMap<>()).isFinishing());
            assertEquals("采集超时", ShadowToast.getTextOfLatestToast());
        }
        // None of the three timeouts may send anything towards Dart.
        assertTrue(dartReceived.isEmpty());
    }

    @Test
    public void voicePushPlaysOnlyWithoutActivity() {
        // The shadow of the application's shared player, read for its data source and state.
        ShadowMediaPlayer player = Shadow.extract(FBTApplication.mediaPlayer);
        MobPush.deliver(app, new MobPushNotifyMessage(new HashMap<>(Map.of("voice", VOICE))));
        // While an activity exists the voice must not be loaded.
        assertNotEquals(DataSource.toDataSource(VOICE), player.getDataSource());

        // With the activity gone the same push must load the voice and start playing.
        controller.destroy();
        MobPush.deliver(app, new MobPushNotifyMessage(new HashMap<>(Map.of("voice", VOICE))));
        assertEquals(DataSource.toDataSource(VOICE), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void missingVoiceIsCaughtAndCustomMessageIsOnlyLogged() {
        controller.destroy();
        ShadowMediaPlayer player = Shadow.extract(FBTApplication.mediaPlayer);
        // A notify message without a voice extra must neither throw nor start playback.
        MobPush.deliver(app, new MobPushNotifyMessage(new HashMap<>()));
        assertNotEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        MobPush.deliver(app, new MobPushCustomMessage(new HashMap<>(Map.of("voice", VOICE))));
        assertNotEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // A custom message only logs its voice.
        assertTrue(logged("FBTApplication").contains("MobPush-----voice:" + VOICE));
    }

    @Test
    public void xiaomiBroadcastsReachManifestReceiver() {
        app.sendBroadcast(new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED"));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE"));
        // The "register" command goes to the register callback; the plain second broadcast, being
        // neither arrival, command nor error, counts as a click.
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("command", "register"));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.ERROR"));
        // Broadcasts are queued on the main looper, so it is idled before the logs are read; the
        // expected order follows the send order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("FBTPushXiaoMiReceiver----->onNotificationMessageArrived",
                "FBTPushXiaoMiReceiver----->onNotificationMessageClicked",
                "FBTPushXiaoMiReceiver----->onReceiveRegisterResult",
                "FBTPushXiaoMiReceiver----->onCommandResult"), logged("FBTPushXiaoMiReceiver"));
    }

    @Test
    public void foregroundServiceKeepsItsNotification() {
        // The activity is expected to have started ForegroundService while launching.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());

        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, started).create();
        // onStartCommand is called directly to check that the service asks to be restarted.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(started, 0, 1));
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(1000, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("id", notification.getChannelId());
        assertEquals("收钱吧语音服务", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("请勿关闭", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotEquals(0, notification.getSmallIcon().getResId());
        // The app must have created channel "id" with low importance.
        assertEquals(NotificationManager.IMPORTANCE_LOW, app.getSystemService(NotificationManager.class)
                .getNotificationChannel("id").getImportance());

        service.destroy();
        // Destroying the service must leave foreground and remove its notification.
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertTrue(shadowOf(service.get()).getNotificationShouldRemoved());
    }
}
