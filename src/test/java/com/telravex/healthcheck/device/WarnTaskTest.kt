/*
 * Robolectric tests for the sound of the ECG and blood-pressure alarm objects. Every MediaPlayer
 * created is recorded together with its shadow, so a test can count the players and read their
 * states. init must be called with the application before any playback.
 */
package com.telravex.healthcheck.device

import android.app.Application
import android.media.MediaPlayer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State

@RunWith(RobolectricTestRunner::class)
class WarnTaskTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val players = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()

    @Before
    fun media() {
        // Every data source reports 3000 ms of media with no preparation delay, so players can
        // reach STARTED without real audio files.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(3000, 0) }
        // Runs for each MediaPlayer created, so single() below fails if more than one was made.
        ShadowMediaPlayer.setCreateListener { player, shadow -> players += player to shadow }
    }

    @Test
    fun alarmLoopsUntilStopped() {
        EcgWarnTask.init(app)
        EcgWarnTask.playMusic()
        // A second call while playing must reuse the running player rather than create another.
        EcgWarnTask.playMusic()
        val (player, shadow) = players.single()
        assertEquals(State.STARTED, shadow.state)
        assertTrue(player.isLooping)
        val before = System.currentTimeMillis()
        EcgWarnTask.stopMusic()
        assertEquals(State.END, shadow.state)
        // stopMusic stamps lastStopTime with the current time, which the interval checks elsewhere
        // read.
        assertTrue(EcgWarnTask.lastStopTime >= before)
    }

    @Test
    fun bloodPressureAlarmRunsOffTheMainThreadUntilCancelled() {
        BpWarnTask.init(app)
        val played = CountDownLatch(1)
        // The block runs asynchronously, so the latch waits up to five seconds for playMusic to
        // have been called.
        BpWarnTask.startBpTask {
            BpWarnTask.playMusic()
            played.countDown()
        }
        assertTrue(played.await(5, TimeUnit.SECONDS))
        assertEquals(State.STARTED, players.single().second.state)
        val lastStop = BpWarnTask.lastStopTime
        BpWarnTask.cancelTask()
        assertEquals(State.END, players.single().second.state)
        // cancelTask ends the player but, unlike stopMusic, leaves lastStopTime as it was.
        assertEquals(lastStop, BpWarnTask.lastStopTime)
    }
}
