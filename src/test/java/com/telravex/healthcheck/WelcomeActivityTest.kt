/*
 * Tests the welcome screen's privacy dialog: agreeing stores consent, starts the SDKs and moves on
 * to code login, declining finishes the activity, and its two links open the matching pages.
 * waitFor and openedPage are shared helpers: waitFor polls a condition in real time while idling
 * the main looper, and openedPage reads the title and url out of the next started
 * WebContentActivity intent. The last test stores consent first and reruns the application's
 * onCreate, so the welcome screen goes on without showing the dialog.
 */
package com.telravex.healthcheck

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gyf.cactus.ext.CactusService
import com.telravex.healthcheck.app.IApplication
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.login.ui.LoginWithVerifyActivity
import com.telravex.healthcheck.mine.activity.WebContentActivity
import com.telravex.healthcheck.new_.MainActivity
import com.tencent.bugly.crashreport.CrashReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Timer
import kotlin.concurrent.timerTask

/** Waits (real time) until [done], idling the main looper. */
fun waitFor(done: () -> Boolean) {
    // A 10 s wall-clock deadline; the condition is rechecked every 20 ms after the main looper has
    // been idled.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        // Fails with "timed out" on the first check past the deadline instead of looping forever.
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The "title" and "url" of the page [from] opened last, or null when it opened none. */
fun openedPage(from: Activity): Pair<String?, String?>? {
    // nextStartedActivity takes the intent off the shadow's queue, so each call sees the next page
    // opened.
    val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
    // Any other started activity fails the assertion rather than returning null.
    assertEquals(WebContentActivity::class.java.name, intent.component!!.className)
    val bundle = intent.getBundleExtra("bundle")!!
    return bundle.getString("title") to bundle.getString("url")
}

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun privacyDialog(activity: WelcomeActivity): DialogFragment {
        // The dialog is added under the tag "privacy" only after some delay, so the test polls for
        // it before casting.
        waitFor { activity.supportFragmentManager.findFragmentByTag("privacy") != null }
        return activity.supportFragmentManager.findFragmentByTag("privacy") as DialogFragment
    }

    private fun view(dialog: DialogFragment, id: Int) = dialog.requireView().findViewById<TextView>(id)

    @Test
    fun agreeSavesConsentStartsTheSdksAndOpensCodeLogin() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = privacyDialog(activity)
        view(dialog, R.id.agree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.getValueFromSp("privacy_consent", "is_agree", false))
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID())
        assertEquals(CactusService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Right after agreeing no activity is started yet; only after 1.5 s of looper time does
        // code login open.
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(LoginWithVerifyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(dialog.isAdded)
        // The private timer field is read by reflection because the test checks its state
        // directly.
        val timer = WelcomeActivity::class.java.getDeclaredField("timer").apply { isAccessible = true }.get(activity) as Timer
        // Scheduling on a cancelled Timer throws IllegalStateException, so the throw proves the
        // timer was cancelled.
        assertThrows("the privacy dialog would come back every 10 minutes", IllegalStateException::class.java) { timer.schedule(timerTask {}, 0) }
    }

    @Test
    fun declineClosesTheApp() {
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        view(privacyDialog(controller.get()), R.id.cancel).performClick()
        // Declining finishes the activity, stores no consent and starts no service.
        assertTrue(controller.get().isFinishing)
        assertFalse(app.getValueFromSp("privacy_consent", "is_agree", false))
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun eachAgreementLinkIsColouredAndOpensItsPage() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val text = view(privacyDialog(activity), R.id.privacyTips).text as Spanned
        // Links are sorted by start so the first is the service agreement and the second the
        // privacy policy.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        val colours = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        assertEquals(listOf("《用户服务协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // Each link must start exactly where a colour span starts, one colour span per link.
        assertEquals(links.map { text.getSpanStart(it) }, colours.map { text.getSpanStart(it) }.sorted())
        links[0].onClick(activity.window.decorView)
        // The page title must equal the string resource for that agreement.
        assertEquals(app.getString(R.string.user_service_protocol), openedPage(activity)!!.first)
        links[1].onClick(activity.window.decorView)
        assertEquals(app.getString(R.string.privacy_policy), openedPage(activity)!!.first)
    }

    @Test
    fun laterLaunchStartsTheSdksAndGoesOnWithoutTheDialog() {
        app.saveValueToSp("privacy_consent", "is_agree", true)
        (app as IApplication).onCreate()
        assertEquals(CactusService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // With consent already stored the activity finishes by itself, without adding the privacy
        // fragment, and opens MainActivity.
        waitFor { activity.isFinishing }
        assertNull(activity.supportFragmentManager.findFragmentByTag("privacy"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
