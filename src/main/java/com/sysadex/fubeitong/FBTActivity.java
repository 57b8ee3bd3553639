/*
 * Hosts the Flutter UI and starts ForegroundService on create. When the engine is configured, it
 * registers the plugins and the app_fbt_channel handler, and it forwards activity results to
 * AppFlutterWrapper. The static instance is set from onCreate until onDestroy, so a null value
 * tells other code that no activity is alive.
 */
package com.sysadex.fubeitong;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class FBTActivity extends FlutterActivity {
    public static FBTActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Runs on every activity creation; if the service is already running, startService only
        // delivers another start command.
        startService(new Intent(this, ForegroundService.class));
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        MethodChannel channel = new MethodChannel(getFlutterEngine().getDartExecutor().getBinaryMessenger(), "app_fbt_channel");
        channel.setMethodCallHandler(AppFlutterWrapper.getInstance());
        // Stores this activity as the context that faceRead later casts to Activity to launch face
        // capture.
        AppFlutterWrapper.getInstance().init(channel, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppFlutterWrapper.getInstance().onActivityResult(resultCode, data);
    }
}
