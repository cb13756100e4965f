package com.telravex.healthcheck.device

import android.content.Context
import android.media.MediaPlayer
import com.telravex.healthcheck.R
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * An alarm of one device kind: plays R.raw.main until it is stopped or its task is cancelled.
 */
interface DeviceTask {
    fun stopMusic()
}

abstract class WarnTask : DeviceTask {
    private lateinit var context: Context
    private var player: MediaPlayer? = null
    private var timer: Timer? = null

    /** When the alarm was last stopped (ms); the alarm interval counts from here. */
    var lastStopTime = 0L
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @Synchronized
    fun playMusic() {
        if (player != null) return
        player = MediaPlayer.create(context, R.raw.main)?.apply {
            isLooping = true
            start()
        }
    }

    override fun stopMusic() {
        releasePlayer()
        lastStopTime = System.currentTimeMillis()
    }

    @Synchronized
    private fun releasePlayer() {
        player?.run {
            stop()
            release()
        }
        player = null
    }

    /** Runs the alarm's block off the main thread, replacing a pending one. */
    protected fun schedule(block: () -> Unit) {
        timer?.cancel()
        timer = Timer().apply { schedule(0) { block() } }
    }

    /** Cancels the pending alarm and silences it; the alarm interval still counts from the last stop. */
    fun cancelTask() {
        timer?.cancel()
        timer = null
        releasePlayer()
    }
}

object BleWarnTask : WarnTask()

object EcgWarnTask : WarnTask()

object O2WarnTask : WarnTask()

object BpWarnTask : WarnTask() {
    fun startBpTask(block: () -> Unit) = schedule(block)
}
