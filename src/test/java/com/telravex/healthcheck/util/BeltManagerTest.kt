/*
 * Exercises BeltManager against devices registered with RestOnHelper. Before each test,
 * registerBelt resets the helper, registers one belt and idles, and connect logs into it with a
 * user id. Tests then feed real-time data, status codes or device removals through the helper.
 * They check the callbacks, the status LiveData, currentDevice and the last_connect_belt
 * preference. BeltManager is called without an instance, so its current device and status carry
 * across the calls within a test.
 */
package com.telravex.healthcheck.util

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.brirotro.device.ThermometerAdvertiser.advertise
import com.google.gson.Gson
import com.sleepace.sdk.core.heartbreath.domain.LoginBean
import com.sleepace.sdk.core.heartbreath.domain.RealTimeData
import com.sleepace.sdk.domain.BleDevice
import com.sleepace.sdk.reston.RestOnHelper
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.mine.bean.MemberBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BeltManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val address = "C0:FF:EE:00:00:B1"
    private lateinit var belt: BleDevice

    @Before
    fun registerBelt() {
        RestOnHelper.reset()
        belt = RestOnHelper.registerDevice("B1", "RestOn-B1", "Z400", address)
        idle()
    }

    private fun connect(userId: Int = 7): LoginBean? {
        var login: LoginBean? = null
        // The login callback only stores its result and the failure callback fails the test, so
        // connect returns null if no login arrives before the idle.
        BeltManager.connectDevice(app, belt, userId, { login = it }) { fail("login failed") }
        idle()
        return login
    }

    @Test
    fun beltConnectsAndItsRecordsArrive() {
        assertEquals(7, connect()!!.userId)
        assertSame(belt, BeltManager.currentDevice.value!!.device)
        val records = mutableListOf<RealTimeData>()
        // Records are kept only from successful callbacks, so a failed callback shows up as a
        // missing record.
        BeltManager.startGetRealTimeData(app) { if (it.isSuccess) records += it.result }
        BeltManager.startMeasure(app, {}) { fail("start failed") }
        idle()
        // Once measuring has started, status reads 1, and the single feed must yield exactly one
        // record with heart rate 58 and breath rate 14.
        assertEquals(1, BeltManager.status.value)
        RestOnHelper.feedRealTime(address, 58, 14, 1, 40)
        idle()
        assertEquals(listOf(58 to 14), records.map { it.heartRate to it.breathRate })
    }

    @Test
    fun beltStatusReachesStartAndEndCallbacks() {
        connect()
        val calls = mutableListOf<String>()
        BeltManager.addBeltStartAndEndListener(app, BeltManager.DeviceStatusListener({ calls += "start" }) { calls += "end" })
        // Status codes 2, 5 and 3 are fed in turn. Code 2 sets status 1 and calls start; 5 calls
        // end but leaves status at 1; 3 calls end and sets status to 0. That gives start, end,
        // end.
        RestOnHelper.feedStatus(address, 2, 0)
        idle()
        assertEquals(1, BeltManager.status.value)
        RestOnHelper.feedStatus(address, 5, 0)
        idle()
        assertEquals(1, BeltManager.status.value)
        RestOnHelper.feedStatus(address, 3, 0)
        idle()
        assertEquals(0, BeltManager.status.value)
        assertEquals(listOf("start", "end", "end"), calls)
    }

    @Test
    fun lostOrDisconnectedBeltIsCleared() {
        connect()
        // The connect listener is added before the helper drops the device, so the removal is what
        // clears currentDevice.
        BeltManager.addBeltConnectListener(app)
        RestOnHelper.removeDevice(address)
        idle()
        assertNull(BeltManager.currentDevice.value!!.device)

        // The belt is registered again so a second connect works, this time ending in an explicit
        // disconnect. The default "x" means the preference must hold an empty string, not be
        // absent.
        RestOnHelper.registerDevice("B1", "RestOn-B1", "Z400", address)
        connect()
        var done = false
        BeltManager.disConnectDevice(app) { done = true }
        idle()
        assertTrue(done)
        assertNull(BeltManager.currentDevice.value!!.device)
        assertEquals("", app.getValueFromSp(key = "last_connect_belt", default = "x"))
    }

    @Test
    fun searchReconnectsTheLastBelt() {
        connect()
        // connect saves the belt as JSON under last_connect_belt, and it is read back here before
        // the disconnect empties that preference.
        val last = Gson().fromJson(app.getValueFromSp(key = "last_connect_belt", default = ""), BleDevice::class.java)
        BeltManager.disConnectDevice(app) {}
        idle()
        // The stored member's id 7 is the same user id that connect used.
        app.saveValueToSp("current_user", Gson().toJson(MemberBean(7, "Ann", 1, 2, "1990-01-02")))
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // The scan permissions and an enabled adapter let the search start an LE scan, which the
        // shadow scanner records.
        val scanner = shadowOf(app.getSystemService(BluetoothManager::class.java).adapter.apply { enable() }.bluetoothLeScanner)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        BeltManager.searchBeltDevice(app, activity.lifecycleScope, last)
        // The scan starts asynchronously from lifecycleScope, so the test polls for up to five
        // seconds for an active scan before advertising.
        val end = System.currentTimeMillis() + 5_000
        while (scanner.activeScans.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(5)
        // Another address advertises first. Ending up on the saved address shows the search
        // matched the last belt rather than the first result, and the scan must then be stopped.
        advertise(app, "C0:FF:EE:00:00:B2", -60, byteArrayOf(2, 1, 6))
        advertise(app, address, -60, byteArrayOf(2, 1, 6))
        idle()
        assertEquals(belt.address, BeltManager.currentDevice.value!!.device!!.address)
        assertTrue(scanner.activeScans.isEmpty())
    }
}
