package com.sysadex.fubeitong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String VOICE = "http://localhost/voice.mp3";
    private final Context app = RuntimeEnvironment.getApplication();

    private static HashMap<String, String> voiceExtras() {
        return new HashMap<>(Map.of("voice", VOICE));
    }

    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Before
    public void registerVoiceMedia() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void voicePushPlaysOnlyWithoutActivity() {
        ShadowMediaPlayer player = Shadow.extract(FBTApplication.mediaPlayer);
        ActivityController<FBTActivity> controller = Robolectric.buildActivity(FBTActivity.class).setup();
        MobPush.deliver(app, new MobPushNotifyMessage(voiceExtras()));
        assertNotEquals(DataSource.toDataSource(VOICE), player.getDataSource());

        controller.destroy();
        MobPush.deliver(app, new MobPushNotifyMessage(voiceExtras()));
        assertEquals(DataSource.toDataSource(VOICE), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void missingVoiceIsCaughtAndCustomMessageIsOnlyLogged() {
        FBTActivity.instance = null;
        ShadowMediaPlayer player = Shadow.extract(FBTApplication.mediaPlayer);
        MobPush.deliver(app, new MobPushNotifyMessage(new HashMap<>()));
        assertNotEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        MobPush.deliver(app, new MobPushCustomMessage(voiceExtras()));
        assertNotEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(logged("FBTApplication").contains("MobPush-----voice:" + VOICE));
    }

    @Test
    public void xiaomiBroadcastsReachManifestReceiver() {
        app.sendBroadcast(new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED"));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE"));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("command", "register"));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.ERROR"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("FBTPushXiaoMiReceiver----->onNotificationMessageArrived",
                "FBTPushXiaoMiReceiver----->onNotificationMessageClicked",
                "FBTPushXiaoMiReceiver----->onReceiveRegisterResult",
                "FBTPushXiaoMiReceiver----->onCommandResult"), logged("FBTPushXiaoMiReceiver"));
    }
}
