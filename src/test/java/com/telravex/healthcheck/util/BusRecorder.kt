/*
 * Collects values posted on event bus keys into lists for assertions, and removes the observers it
 * added when clear runs; idle drains the main looper.
 */
package com.telravex.healthcheck.util

import android.os.Looper
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import org.robolectric.Shadows.shadowOf

/** Records what is posted on LiveEventBus keys until [clear]. */
class BusRecorder {
    private val stops = mutableListOf<() -> Unit>()

    /**
     * observeForever needs no lifecycle owner, so each observer stays until clear runs its
     * matching removal. The returned list fills as posts are delivered.
     */
    fun <T : Any> on(key: String, type: Class<T>): List<T> {
        val got = mutableListOf<T>()
        val observer = Observer<T> { got += it }
        LiveEventBus.get(key, type).observeForever(observer)
        stops += { LiveEventBus.get(key, type).removeObserver(observer) }
        return got
    }

    fun clear() = stops.forEach { it() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()
