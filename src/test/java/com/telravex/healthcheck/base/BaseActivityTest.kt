/*
 * Tests BaseActivity through a bare Screen subclass: the application stays in the foreground while
 * one screen hands over to another, and a Bluetooth-off broadcast clears every device manager. The
 * second test connects devices through DeviceManager, BeltManager and BleManager, broadcasts
 * STATE_OFF from a screen, and checks each manager has cleared its device and that the bus
 * reported true once.
 */
package com.telravex.healthcheck.base

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.brirotro.model.TemperatureInfo
import com.brirotro.sdk.VitalClient
import com.brirotro.sdk.model.DeviceModel
import com.sleepace.sdk.reston.RestOnHelper
import com.telravex.healthcheck.R
import com.telravex.healthcheck.app.IApplication
import com.telravex.healthcheck.databinding.ActivityAgreementBinding
import com.telravex.healthcheck.util.BeltManager
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.BusRecorder
import com.telravex.healthcheck.util.DeviceManager
import com.telravex.healthcheck.util.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /**
     * Only the layout is supplied, so the tests exercise BaseActivity's own behaviour.
     */
    class Screen : BaseActivity<ActivityAgreementBinding>() {
        override fun getLayoutId() = R.layout.activity_agreement
        override fun init() {}
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val bus = BusRecorder()

    @After
    fun stop() = bus.clear()

    @Test
    fun theAppStaysInTheForegroundWhileOneScreenFollowsAnother() {
        val first = Robolectric.buildActivity(Screen::class.java).setup()
        val second = Robolectric.buildActivity(Screen::class.java).create().start()
        // Handover order: the first screen pauses, the second resumes, then the first stops;
        // foreground must hold throughout.
        first.pause()
        second.resume()
        first.stop()
        assertTrue((app as IApplication).isForeground)
        // Only once the last started screen stops does the application leave the foreground.
        second.pause().stop()
        assertFalse(app.isForeground)
    }

    @Test
    fun bluetoothTurningOffClearsEveryDevice() {
        // Collects every Boolean posted on this bus key; cleared after each test.
        val off = bus.on("10004", Boolean::class.javaObjectType)
        DeviceManager.init(app)
        listOf("E1" to DeviceModel.ECGPatch, "O1" to DeviceModel.Checkme_O2, "P1" to DeviceModel.BP5S).forEach { (id, model) ->
            DeviceManager.connect(VitalClient.registerDevice(id, "$model $id", model), 0, app)
        }
        RestOnHelper.reset()
        val belt = RestOnHelper.registerDevice("B1", "RestOn-B1", "Z400", "C0:FF:EE:00:00:B1")
        idle()
        BeltManager.connectDevice(app, belt, 7, {}) {}
        BleManager.onTemperatureUpdated(TemperatureInfo("T21.00012345", 36.5f, 80))
        idle()
        // The BP device and the belt are asserted present first, so the nulls checked after the
        // broadcast show clearing, not a connection that never happened.
        assertNotNull(DeviceManager.currentBPDevice.value!!.device)
        assertNotNull(BeltManager.currentDevice.value!!.device)

        val screen = Robolectric.buildActivity(Screen::class.java).setup()
        screen.get().sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        idle()
        assertNull(BleManager.currentDevice.value!!.sn)
        assertNull(DeviceManager.currentEcgDevice.value!!.device)
        assertNull(DeviceManager.currentO2Device.value!!.device)
        assertNull(DeviceManager.currentBPDevice.value!!.device)
        assertNull(BeltManager.currentDevice.value!!.device)
        assertFalse(VitalClient.getInstance().isConnected("E1"))
        // Exactly one true must be posted for the Bluetooth-off event.
        assertEquals(listOf(true), off)
        screen.destroy()
    }
}
