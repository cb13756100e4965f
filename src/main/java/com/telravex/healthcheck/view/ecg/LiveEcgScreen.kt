package com.telravex.healthcheck.view.ecg

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.brirotro.sdk.model.Device
import com.brirotro.sdk.model.SampleData

/**
 * Plays one device's ECG samples on [view] at their own pace: blocks arrive in bursts, the view
 * gets a frame's worth every [FRAME_MS], more when a backlog of over half a second builds up.
 */
class LiveEcgScreen(context: Context, private val device: Device, private val view: RTSEcgView) {
    var drawDirection: Int
        get() = view.drawDirection
        set(value) { view.drawDirection = value }
    private val pending = ArrayDeque<Float>()
    private val handler = Handler(context.mainLooper ?: Looper.getMainLooper())
    private var running = false
    private var destroyed = false
    private val frame = object : Runnable {
        override fun run() {
            val rate = view.sampleRate
            val out: FloatArray
            synchronized(pending) {
                var n = rate * FRAME_MS / 1000
                if (pending.size > rate / 2) n += (pending.size - rate / 2) / 4
                out = FloatArray(minOf(n, pending.size)) { pending.removeFirst() }
                running = pending.isNotEmpty() && !destroyed
            }
            if (out.isNotEmpty()) view.addSamples(out)
            if (running) handler.postDelayed(this, FRAME_MS.toLong())
        }
    }

    fun showStandard(show: Boolean) = view.showStandard(show)

    fun showMarkPoint(show: Boolean) = view.showMarkPoint(show)

    fun update(data: SampleData?) {
        val ecg = data?.ecgData ?: return
        if (data.deviceSN != null && data.deviceSN != device.sn) return
        synchronized(pending) {
            if (destroyed) return
            ecg.forEach { pending.addLast(it) }
            while (pending.size > view.sampleRate * MAX_SECONDS) pending.removeFirst()
            if (running) return
            running = true
        }
        handler.post(frame)
    }

    fun clear() {
        synchronized(pending) { pending.clear() }
        view.clear()
    }

    fun destroy() {
        synchronized(pending) {
            destroyed = true
            running = false
        }
        handler.removeCallbacks(frame)
        clear()
    }

    private companion object {
        const val FRAME_MS = 40
        const val MAX_SECONDS = 5
    }
}
