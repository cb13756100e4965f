/*
 * Robolectric tests of EquipmentRepository against the ServerTest server, one per kind of reading.
 * Each test logs in with one member and uploads a reading at 08:30 on 2024-03-05, then a second
 * one 31 days later. It checks that the day query returns only the first reading and that the
 * month query for 2024-03 lists only that day. The temperature test also expects an upload for
 * another member id to be refused. The sleep belt test also reads back the wake-up time.
 */
package com.telravex.healthcheck.login

import com.telravex.healthcheck.login.remote.EquipmentRepository
import com.telravex.healthcheck.mine.bean.BloodO2HistoryBean
import com.telravex.healthcheck.mine.bean.BloodPressureHistory
import com.telravex.healthcheck.mine.bean.HeartHistoryBean
import com.telravex.healthcheck.mine.bean.SleepBeltHistory
import com.telravex.healthcheck.mine.bean.TemperatureHistory
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each upload, then that day's readings of its kind and the days of that month with data. */
@RunWith(RobolectricTestRunner::class)
class EquipmentRepositoryTest : ServerTest() {
    private val day = "2024-03-05"
    /**
     * Parsed in the default time zone, so the expected "2024-03-05 08:30:00" text in the history
     * beans is the same local time.
     */
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("$day 08:30:00")!!.time
    /**
     * 31 days of 86,400,000 ms moves 2024-03-05 08:30 to 2024-04-05. That is outside both the
     * queried day and the queried month, so each history check shows that the later upload is
     * filtered out.
     */
    private val nextMonth = time + 31 * 86_400_000L
    private lateinit var repo: EquipmentRepository
    private var subId = 0

    @Before
    fun loginWithMember() {
        subId = loginWithMembers("Ann")
        repo = EquipmentRepository(WeakReference(app))
    }

    @Test
    fun temperature() = runBlocking {
        assertTrue(repo.uploadTempData(subId, "T1", "0", time, 37.5f, 80f).success)
        repo.uploadTempData(subId, "T1", "0", nextMonth, 36.6f, 79f)
        // subId + 1 is an id other than the logged-in member's, and this upload is expected to
        // report success as false.
        assertFalse(repo.uploadTempData(subId + 1, "T1", "0", time, 37.5f, 80f).success)
        assertEquals(listOf(TemperatureHistory("$day 08:30:00", 37.5f)), repo.getTemperatureHistory(subId, day).data)
        assertEquals(listOf(day), repo.getTemperatureHistoryTime(subId, "2024-03").data)
    }

    @Test
    fun bloodOxygen() = runBlocking {
        assertTrue(repo.uploadBloodO2Data(subId, "O1", time, 72, 90, 1.5f, "97").success)
        repo.uploadBloodO2Data(subId, "O1", nextMonth, 70, 90, 1.5f, "95")
        assertEquals(listOf(BloodO2HistoryBean("$day 08:30:00", 97, 72)), repo.getBloodO2History(subId, day).data)
        assertEquals(listOf(day), repo.getBloodO2HistoryTime(subId, "2024-03").data)
    }

    @Test
    fun bloodPressure() = runBlocking {
        assertTrue(repo.uploadBloodPressMeasureData(subId, "P1", time, 128, 82, 66).success)
        repo.uploadBloodPressMeasureData(subId, "P1", nextMonth, 120, 80, 60)
        assertEquals(listOf(BloodPressureHistory("$day 08:30:00", 128, 82, 66)), repo.getBloodPressHistory(subId, day).data)
        assertEquals(listOf(day), repo.getBloodPressHistoryTime(subId, "2024-03").data)
    }

    @Test
    fun heart() = runBlocking {
        assertTrue(repo.uploadEcgData(subId, "E1", time, 75, 16).success)
        repo.uploadEcgData(subId, "E1", nextMonth, 70, 15)
        assertEquals(listOf(HeartHistoryBean("$day 08:30:00", 75, 16)), repo.getHeartHistory(subId, day).data)
        assertEquals(listOf(day), repo.getHeartHistoryTime(subId, "2024-03").data)
    }

    @Test
    fun sleepBeltAndWakeUpTime() = runBlocking {
        // Eight hours of 3,600,000 ms before the 08:30 reading gives 00:30 the same day, used as
        // the sleep start.
        val fellAsleep = time - 8 * 3_600_000L
        assertTrue(repo.uploadBeltMeasureData(subId, "B1", time, "{\"score\":80}", fellAsleep, time).success)
        repo.uploadBeltMeasureData(subId, "B1", nextMonth, "{}", nextMonth - 1, nextMonth)
        assertEquals(
            listOf(SleepBeltHistory("$day 08:30:00", "{\"score\":80}", fellAsleep, time)),
            repo.getBeltHistory(subId, day).data
        )
        assertEquals(listOf(day), repo.getBeltHistoryTime(subId, "2024-03").data)
        // Expected to be the wake time of the April upload, the latest one, not the March one.
        assertEquals(nextMonth, repo.getWakeUpTime(subId).data)
    }
}
