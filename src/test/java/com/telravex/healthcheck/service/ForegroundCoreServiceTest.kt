/*
 * Creates and starts the core service through the service controller, then checks it posts an
 * ongoing foreground notification titled with the app name. Destroying it must then leave the
 * foreground state.
 */
package com.telravex.healthcheck.service

import android.content.Intent
import com.telravex.healthcheck.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundCoreServiceTest {
    @Test
    fun serviceStaysInTheForegroundUntilDestroyed() {
        // startCommand(0, 1) passes no flags and start id 1; the foreground notification is read
        // straight after, with no looper idle.
        val controller = Robolectric.buildService(ForegroundCoreService::class.java, Intent()).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        val notification = service.lastForegroundNotification
        assertEquals(controller.get().getString(R.string.app_name), shadowOf(notification).contentTitle)
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        controller.destroy()
        assertTrue(service.isForegroundStopped)
    }
}
