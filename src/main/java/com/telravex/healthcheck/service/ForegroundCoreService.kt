/*
 * Unbound foreground service: a lazily built ForegroundNF starts its notification on creation and
 * on each start that carries an intent, and stops it in onDestroy.
 */
package com.telravex.healthcheck.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * 顶部固定通知栏服务(前台服务)
 */
class ForegroundCoreService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        foregroundNotification.startForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent skips the notification and asks the system not to recreate the service.
        if (intent == null) return START_NOT_STICKY

        foregroundNotification.startForegroundNotification()
        return super.onStartCommand(intent, flags, startId)

    }

    override fun onDestroy() {
        foregroundNotification.stopForegroundNotification()
        super.onDestroy()
    }

    private val foregroundNotification by lazy { ForegroundNF(this) }
}
