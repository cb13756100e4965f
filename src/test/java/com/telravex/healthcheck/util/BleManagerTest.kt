/*
 * Runs BleManager's reader through discovery and temperature updates using simulated thermometer
 * advertisements, recording what it posts on bus keys "10000" and "10001". The reader
 * implementation package is instrumented so Robolectric shadows apply inside it. The calls follow
 * one order: check, discovery, adding the serial, starting updates, stopping discovery, then
 * clear. After clear, no further reading may be posted.
 */
package com.telravex.healthcheck.util

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import com.brirotro.device.ThermometerAdvertiser.advertise
import com.brirotro.device.ThermometerAdvertiser.patch
import com.brirotro.model.DeviceInfo
import com.brirotro.model.TemperatureInfo
import com.brirotro.vdireader.VDIType
import com.telravex.healthcheck.home.bean.BleTempDevice
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.brirotro.vdireaderimpl"])
class BleManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val bus = BusRecorder()
    private val sn = "T21.00012345"
    private val mac = "C0:FF:EE:00:18:09"

    @After
    fun stop() = bus.clear()

    @Test
    fun thermometerIsFoundAndItsTemperatureArrives() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        // With auto-scheduling on, alarms the reader sets fire as looper time advances.
        ShadowAlarmManager.setAutoSchedule(true)
        val found = bus.on("10000", DeviceInfo::class.java)
        val temperatures = bus.on("10001", TemperatureInfo::class.java)
        BleManager.init(app)
        assertEquals(VDIType.CHECKBLE_STATUS_TYPE.RESULT_OK, BleManager.reader.checkBle())
        BleManager.reader.startDeviceDiscovery()
        advertise(app, mac, -60, patch(sn, 36.0f, 90))
        assertEquals(listOf(sn), found.map { it.sn })

        BleManager.reader.addPDList(sn)
        BleManager.reader.startTemperatureUpdate()
        BleManager.reader.stopDeviceDiscovery()
        // The screen-off broadcast and a 16-second advance come before the next advertisement,
        // which must still arrive as a temperature post.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        advertise(app, mac, -60, patch(sn, 36.5f, 80))
        // The posted raw temperature is the advertised 36.5 plus 0.28. currentDevice then carries
        // the serial, "V2.0" and the advertised 80.
        assertEquals(36.5f + 0.28f, temperatures.single().rawTemperature, 0.001f)
        assertEquals(BleTempDevice(sn, "V2.0", 80), BleManager.currentDevice.value)

        BleManager.clear()
        idle()
        // clear resets currentDevice to a null serial, empty version and 0, and a later
        // advertisement posts nothing, so only one temperature is recorded.
        assertEquals(BleTempDevice(null, "", 0), BleManager.currentDevice.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        advertise(app, mac, -60, patch(sn, 37.0f, 80))
        assertEquals(1, temperatures.size)
    }
}
