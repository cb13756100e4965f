/*
 * Launches the manifest's launcher activity through a Robolectric controller, waits in real time,
 * prints the visible text of its window and of any dialog still showing, then draws both into one
 * PNG.
 */
package com.telravex.healthcheck

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.telravex.healthcheck.net.RetrofitHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Not a test: starts the app in its host (see README, "Start"). The manifest's launcher activity runs under
 * Robolectric; what its screen and any dialog hold is printed, and the screen is saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // !! ends the run at once if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // The sleep is in real time, 2000 ms unless the start.waitMs property sets it, so work on
        // other threads can finish; the idle that follows runs what that work posted to the main
        // looper.
        Thread.sleep(System.getProperty("start.waitMs", "2000").toLong())
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${launcher.simpleName} (server: ${RetrofitHelper.baseUrl})")
        val screen = activity.window.decorView
        dump(screen)
        // getLatestDialog can return one already dismissed, so only a dialog still showing counts.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        dialog?.let { println("== dialog"); dump(it) }

        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        dialog?.let {
            // The 0x66 alpha over black dims the screen under the dialog.
            canvas.drawColor(0x66000000)
            // Centres the dialog: a 900 px wide dialog on a 1080 px wide screen is shifted 90 px
            // right.
            canvas.translate((screen.width - it.width) / 2f, (screen.height - it.height) / 2f)
            it.draw(canvas)
        }
        val out = File("target/start-screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }

    private fun dump(view: View) {
        // Visibility is checked on the TextView alone, so text inside an invisible or gone parent
        // is still printed; recursion is depth-first in child order.
        if (view.visibility == View.VISIBLE && view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i))
    }
}
