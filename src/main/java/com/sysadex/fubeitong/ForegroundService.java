/*
 * Keeps the process in the foreground with a low-importance ongoing notification, which is shown
 * in onCreate and removed in onDestroy. The service cannot be bound and asks the system to restart
 * it after it is killed.
 */
package com.sysadex.fubeitong;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public class ForegroundService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        //创建前台服务通知
        NotificationCompat.Builder builder;
        // Notification channels exist from API 26, and there the builder must name a channel
        // created beforehand; older versions use the constructor without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            //创建通知频道（通道 id，通道名称，重要性）
            NotificationChannel channel = new NotificationChannel("id", "name", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, "id");
        }else{
            builder = new NotificationCompat.Builder(this);
        }

        builder.setContentTitle("收钱吧语音服务");
        builder.setContentText("请勿关闭");
        //设置通知的小图标
        builder.setSmallIcon(getResources().getIdentifier("ic_launcher", "drawable", getPackageName()));
        startForeground(1000, builder.build());

    }

    @Override
    public void onDestroy() {
        //删除通知
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after its process is killed, calling
        // this method again with a null intent.
        return START_STICKY;
    }

}
