package com.telravex.healthcheck.mine

import android.os.Looper
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.telravex.healthcheck.login.ServerTest
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** A screen against the server stand-in; its view models get this test's application. */
abstract class ScreenTest : ServerTest() {

    /** AndroidViewModelFactory keeps the first application it is given; each test has its own. */
    @Before
    fun forgetEarlierApplication() {
        AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }
}
