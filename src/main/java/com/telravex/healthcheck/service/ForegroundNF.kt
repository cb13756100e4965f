package com.telravex.healthcheck.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import com.telravex.healthcheck.R

/**
 * The fixed notification that keeps ForegroundCoreService in the foreground.
 */
class ForegroundNF(private val service: Service) {
    private val channelId = "foreground_core_service"

    fun startForegroundNotification() {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(channelId, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(service, channelId)
        } else Notification.Builder(service)
        val notification = builder.setContentTitle(service.getString(R.string.app_name))
            .setContentText(service.getString(R.string.yyjk_is_running))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .build()
        service.startForeground(NOTIFICATION_ID, notification)
    }

    fun stopForegroundNotification() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }

    private companion object {
        const val NOTIFICATION_ID = 1001
    }
}
