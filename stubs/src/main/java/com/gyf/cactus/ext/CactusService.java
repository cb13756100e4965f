// Stand-in for cactus (com.gyf.cactus): the foreground service showing the notification and playing the raw sound each interval.
package com.gyf.cactus.ext;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class CactusService extends Service {
    private static final int NOTIFICATION_ID = 0x6361;
    private static CactusConfig config;
    private static boolean restartInstalled;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            CactusConfig c = config;
            if (c == null || !c.getBackgroundMusicEnabled() || c.getMusicId() == 0) return;
            if (player != null) player.release();
            player = MediaPlayer.create(CactusService.this, c.getMusicId());
            if (player != null) player.start();
            if (c.getMusicInterval() > 0) handler.postDelayed(this, c.getMusicInterval());
        }
    };

    public static void start(Context context, CactusConfig c) {
        Context app = context.getApplicationContext();
        config = c;
        if (c.getCrashRestartUIEnabled()) installRestart(app);
        Intent intent = new Intent(app, CactusService.class);
        try {
            if (Build.VERSION.SDK_INT >= 26) app.startForegroundService(intent);
            else app.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            Log.w("Cactus", "keep-alive service not started", e);
        }
    }

    private static void installRestart(Context app) {
        if (restartInstalled) return;
        restartInstalled = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            AlarmManager alarms = app.getSystemService(AlarmManager.class);
            if (launch != null && alarms != null) {
                alarms.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, PendingIntent.getActivity(app, 0,
                        launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT));
            }
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CactusConfig c = config;
        if (c == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(c.getChannelId(), c.getChannelName(), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, c.getChannelId())
                .setContentTitle(c.getTitle())
                .setContentText(c.getContent())
                .setSmallIcon(c.getSmallIcon() != 0 ? c.getSmallIcon() : getApplicationInfo().icon)
                .setOngoing(true);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        handler.removeCallbacks(play);
        if (c.getMusicInterval() > 0) handler.postDelayed(play, c.getMusicInterval());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(play);
        if (player != null) player.release();
        player = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
