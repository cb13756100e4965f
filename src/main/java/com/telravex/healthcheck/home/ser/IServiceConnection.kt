/*
 * Holds the bound VDIBleService. On connection it unwraps the local binder, calls background(),
 * hands the service a notification from createNotification and sets isConnect. Disconnection only
 * clears that flag.
 */
package com.telravex.healthcheck.home.ser

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder

import com.brirotro.vdireaderimpl.VDIBleService
import com.telravex.healthcheck.R

class IServiceConnection(val context: Context) : ServiceConnection {
    /**
     * Assigned only on connection. Reading it earlier throws UninitializedPropertyAccessException,
     * and it keeps the old instance after a disconnect.
     */
    lateinit var mService: VDIBleService
    var isConnect = false

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        service?.let {
            // Throws ClassCastException for any other binder type; a null binder skips the block,
            // leaving isConnect false.
            val binder = it as VDIBleService.LocalBinder
            mService = binder.service
            mService.background()
            mService.setNotification(createNotification())
            isConnect = true
        }
    }

    private fun createNotification(): Notification {
        var builder: Notification.Builder = Notification.Builder(context)
            .setContentTitle("Care Assistant")
            .setContentText("Background running")
            .setSmallIcon(R.mipmap.ic_launcher)
        // From Android 8.0 a notification needs a channel; older versions build it without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel id must match the one set on the builder below
            val channel = NotificationChannel(
                "com.telravex.yjjkhealth.service",
                "VV200 Service", NotificationManager.IMPORTANCE_DEFAULT
            )
            manager.createNotificationChannel(channel)
            builder = builder.setChannelId("com.telravex.yjjkhealth.service")
        }
        return builder.build()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        isConnect = false
    }
}
