/*
 * Sets up the whole process: it initializes the HTH SDK and the face SDK, then registers a
 * keep-alive callback. Each doWork run ensures a shared MediaPlayer exists and adds a push
 * receiver. When a notification message arrives and no FBTActivity exists, the message's voice
 * extra is played as audio. Every other push event is only logged.
 */
package com.sysadex.fubeitong;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.baidu.haotian.ac.HTH;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.gyf.cactus.Cactus;
import com.gyf.cactus.callback.CactusCallback;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

import io.flutter.app.FlutterApplication;

import java.util.HashMap;

public class FBTApplication extends FlutterApplication {

    public static MediaPlayer mediaPlayer ;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so secondary dex files can load before
        // any SDK class is touched.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 1. SDK 初始化
        HTH.init(this, "YOUR_APP_ID", "YOUR_APP_KEY", 1);
        // 2. 隐私政策默认设置true
        HTH.setAgreePolicy(this, true);
        // 3. 人脸
        FaceSDKManager.getInstance().initialize(this,"YOUR_LICENSE_ID","idl-license.face-android");

        // These callbacks fire once the keep-alive library is started by register(this); doWork's
        // times count is not read.
        Cactus.getInstance().addCallback(new CactusCallback() {
            @Override
            public void onStop() {
                Log.i("FBTApplication", "Cactus-----onStop");
            }

            @Override
            public void doWork(int times) {
                // Created on the first doWork and reused afterwards, so every receiver added later
                // plays through the same player.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                Log.i("FBTApplication", "Cactus-----doWork");
                MobPush.addPushReceiver(new MobPushReceiver() {
                    @Override
                    public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
                        Log.i("FBTApplication", "MobPush-----onCustomMessageReceive");
                        // On custom messages the voice extra is only logged, never played.
                        HashMap<String,String> extrasMap = message.getExtrasMap();
                        String voice = extrasMap.get("voice");
                        Log.i("FBTApplication", "MobPush-----voice:" + voice);
                        Log.i("FBTApplication", "MobPush-----extrasMap:" + extrasMap);
                    }

                    @Override
                    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
                        Log.i("FBTApplication", "MobPush-----onNotifyMessageReceive");
                        // Audio plays only while no activity is alive; with the UI open, a
                        // notification causes no playback here.
                        if (FBTActivity.instance == null) {
                            HashMap<String,String> extrasMap = message.getExtrasMap();
                            String voice = extrasMap.get("voice");
                            try {
                                // reset returns the player to idle so a new data source can be set
                                // after an earlier playback; prepare is synchronous and blocks
                                // until the path or URL is ready.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(voice);
                                mediaPlayer.prepare();
                                mediaPlayer.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
                        Log.i("FBTApplication", "MobPush-----onNotifyMessageOpenedReceive");
                    }

                    @Override
                    public void onTagsCallback(Context context, String[] strings, int i, int i1) {
                        Log.i("FBTApplication", "MobPush-----onTagsCallback");
                    }

                    @Override
                    public void onAliasCallback(Context context, String s, int i, int i1) {
                        Log.i("FBTApplication", "MobPush-----onAliasCallback");
                    }
                });
            }
        }).register(this);
    }
}
