/*
 * Checks DeviceManager with devices registered and driven through VitalClient's registerDevice,
 * feed and removeDevice calls. Effects are observed on event bus keys, on the per-kind current
 * device LiveData (ECG, O2, BP) and in measure callbacks. init runs before each test, and the
 * recorder's observers are removed after it, so they don't pile up across tests. The connect
 * helper idles after connecting, so assertions see the finished connection.
 */
package com.telravex.healthcheck.util

import android.app.Application
import android.os.Looper
import com.brirotro.sdk.VitalClient
import com.brirotro.sdk.model.Device
import com.brirotro.sdk.model.DeviceModel
import com.brirotro.sdk.model.SampleData
import com.telravex.healthcheck.home.bean.BloodO2Data
import com.telravex.healthcheck.home.bean.EcgLeadBean
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val bus = BusRecorder()

    @Before
    fun init() = DeviceManager.init(app)

    @After
    fun stop() = bus.clear()

    /**
     * Connects with 0 as the second argument and idles, then returns the registered device so
     * tests can compare identity with assertSame.
     */
    private fun connect(id: String, name: String, model: DeviceModel): Device {
        val device = VitalClient.registerDevice(id, name, model)
        DeviceManager.connect(device, 0, app)
        idle()
        return device
    }

    @Test
    fun ecgPatchSamplesReachTheBus() {
        val samples = bus.on("10113", SampleData::class.java)
        val leads = bus.on("10114", EcgLeadBean::class.java)
        val patch = connect("E1", "VV330", DeviceModel.ECGPatch)
        assertSame(patch, DeviceManager.currentEcgDevice.value!!.device)
        // One lead-on ECG frame at 72 gives one lead post with leadOn true and one sample with hr
        // 72 and isFlash false.
        VitalClient.feedEcg("E1", true, 72, 0.83f, 0.8f, 0.1f, 0.2f)
        idle()
        assertEquals(listOf(true), leads.map { it.leadOn })
        assertEquals(listOf(72 to false), samples.map { it.hr to it.isFlash })
    }

    @Test
    fun leadOffClosesTheLiveChannelUntilTheLeadIsBack() {
        val samples = bus.on("10113", SampleData::class.java)
        connect("E1", "VV330", DeviceModel.ECGPatch)
        VitalClient.feedEcg("E1", true, 70, 0.8f, 0.8f, 0.1f)
        VitalClient.feedEcg("E1", false, 0, 0f, 0f, 0f)
        VitalClient.feedEcg("E1", true, 75, 0.8f, 0.8f, 0.2f)
        idle()
        // The lead-off frame becomes a sample with hr 0 and isFlash true, posted between the two
        // lead-on samples in feed order.
        assertEquals(listOf(70 to false, 0 to true, 75 to false), samples.map { it.hr to it.isFlash })
    }

    @Test
    fun oximeterReadingReachesTheBus() {
        val readings = bus.on("10115", BloodO2Data::class.java)
        val oximeter = connect("O1", "O2Ring", DeviceModel.Checkme_O2)
        assertSame(oximeter, DeviceManager.currentO2Device.value!!.device)
        VitalClient.feedO2("O1", 97, 72, 1.5f)
        idle()
        // The reading arrives as a map whose spo2 and pr entries are the first two fed values, 97
        // and 72.
        assertEquals(listOf(97, 72), readings.single().map.let { listOf(it["spo2"], it["pr"]) })
    }

    @Test
    fun bloodPressureResultReachesTheMeasureCallback() {
        val cuff = connect("P1", "BP5S 01", DeviceModel.BP5S)
        assertSame(cuff, DeviceManager.currentBPDevice.value!!.device)
        val results = mutableListOf<Map<String, Any>>()
        // Each measure callback is a map whose "action" separates pressure updates from the final
        // result. The result's SampleData extras carry sys, dia and heartRate.
        DeviceManager.startMeasure(cuff, { results += it }) { code, _ -> fail("error $code") }
        idle()
        VitalClient.feedBpPressure("P1", 80)
        VitalClient.feedBpResult("P1", 128, 82, 66)
        idle()
        assertEquals(listOf("ONLINE_PRESSURE", "ONLINE_RESULT_BP"), results.map { it["action"] })
        val result = (results.last()["data"] as SampleData).extras
        assertEquals(listOf(128, 82, 66), listOf(result["sys"], result["dia"], result["heartRate"]))
    }

    @Test
    fun cuffErrorReachesTheErrorCallback() {
        val cuff = connect("P1", "BP5S 01", DeviceModel.BP5S)
        val codes = mutableListOf<Int>()
        DeviceManager.startMeasure(cuff, { fail("result $it") }) { code, _ -> codes += code }
        idle()
        // Code 4 reaches the error callback unchanged, and the result callback must not run.
        VitalClient.feedBpError("P1", 4)
        idle()
        assertEquals(listOf(4), codes)
    }

    @Test
    fun disconnectingClearsOnlyTheSlotOfItsKind() {
        val gone = bus.on("10109", Device::class.java)
        val patch = connect("E1", "VV330", DeviceModel.ECGPatch)
        val oximeter = connect("O1", "O2Ring", DeviceModel.Checkme_O2)
        connect("P1", "BP5S 01", DeviceModel.BP5S)
        // Disconnecting the oximeter posts it on "10109" and empties only the O2 slot while the
        // patch keeps its slot. The no-argument call then clears the ECG and BP slots.
        DeviceManager.disConnectDevice(oximeter)
        idle()
        assertEquals(listOf(oximeter), gone)
        assertNull(DeviceManager.currentO2Device.value!!.device)
        assertSame(patch, DeviceManager.currentEcgDevice.value!!.device)
        DeviceManager.disConnectDevice()
        idle()
        assertNull(DeviceManager.currentEcgDevice.value!!.device)
        assertNull(DeviceManager.currentBPDevice.value!!.device)
    }

    @Test
    fun connectedDeviceIsOnlyReported() {
        val reported = bus.on("10111", Device::class.java)
        val connecting = bus.on("10104", Device::class.java)
        val patch = connect("E1", "VV330", DeviceModel.ECGPatch)
        // Connecting an already connected patch again is reported on "10111" but posts no second
        // event on "10104".
        DeviceManager.connect(patch, 0, app)
        idle()
        assertEquals(listOf(patch), reported)
        assertEquals(1, connecting.size)
    }

    @Test
    fun retryReconnectAndFailurePostTheirOwnKeys() {
        val retries = bus.on("10105", Device::class.java)
        val reconnects = bus.on("10107", Device::class.java)
        val errors = bus.on("10110", String::class.java)
        val absent = Device("E9", "VV330", "E9", DeviceModel.ECGPatch)
        DeviceManager.connect(absent, 1, app)
        // With 1 as the second argument and no registered device, 21 seconds of looper time give
        // exactly one retry post, one error string and no reconnect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals(listOf(absent), retries)
        assertEquals(1, errors.size)
        assertEquals(listOf<Device>(), reconnects)

        val patch = connect("E1", "VV330", DeviceModel.ECGPatch)
        // Removing a connected patch posts a reconnect for it and clears the ECG slot.
        VitalClient.removeDevice("E1")
        idle()
        assertEquals(listOf(patch), reconnects)
        assertNull(DeviceManager.currentEcgDevice.value!!.device)
    }

    @Test
    fun scanFindsDevicesAndReportsItsEnd() {
        val found = bus.on("20001", Device::class.java)
        // javaObjectType gives the boxed Boolean class for the event bus lookup.
        val ended = bus.on("20003", Boolean::class.javaObjectType)
        val oximeter = VitalClient.registerDevice("O1", "O2Ring", DeviceModel.Checkme_O2)
        // The registered oximeter is found once during the scan, and stopping posts true on the
        // end key.
        DeviceManager.startScan()
        idle()
        DeviceManager.stopScan()
        idle()
        assertEquals(listOf(oximeter), found)
        assertEquals(listOf(true), ended)
    }
}
