/*
 * Exercises the thermometer, ECG, oximeter and blood pressure detail screens against the local
 * ApiServer and the VitalClient device registry. Before each test the repository logs in by code
 * and DeviceManager is initialised. connect registers and connects a device, drag taps a
 * RangeSeekBar at the point for a value, and until from ScreenTest pumps the main looper until a
 * condition holds. Each test checks the device details a screen shows, that a drag writes the
 * value both to shared preferences and to the server, and what the close button does.
 */
package com.telravex.healthcheck.mine

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.brirotro.model.TemperatureInfo
import com.brirotro.sdk.VitalClient
import com.brirotro.sdk.model.Device
import com.brirotro.sdk.model.DeviceModel
import com.jaygoo.widget.RangeSeekBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.databinding.ActivityBleTempVerBinding
import com.telravex.healthcheck.databinding.ActivityEcgVerBinding
import com.telravex.healthcheck.databinding.ActivityO2VerBinding
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.login.PHONE
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.activity.BleTempVerActivity
import com.telravex.healthcheck.mine.activity.BpVerActivity
import com.telravex.healthcheck.mine.activity.ECGVerActivity
import com.telravex.healthcheck.mine.activity.O2VerActivity
import com.telravex.healthcheck.mine.bean.DeviceBean
import com.telravex.healthcheck.mine.bean.UserBloodO2Warn
import com.telravex.healthcheck.mine.bean.UserBpWarn
import com.telravex.healthcheck.mine.bean.UserHeartWarn
import com.telravex.healthcheck.mine.bean.UserTempWarn
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.BusRecorder
import com.telravex.healthcheck.util.DeviceManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceVerActivityTest : ScreenTest() {
    /**
     * bus.on returns a list that fills with the payloads later posted under a key; clear runs
     * after each test.
     */
    private val bus = BusRecorder()
    private lateinit var users: UserRepository

    @Before
    fun login() = runBlocking {
        users = UserRepository(WeakReference(app))
        users.getVerifyCode(PHONE)
        users.loginWithVerifyCode(PHONE, server.code(PHONE))
        DeviceManager.init(app)
    }

    @After
    fun stop() = bus.clear()


    /**
     * Registers the device, sets its firmware and a second version string and its battery,
     * connects it through DeviceManager and waits until VitalClient reports it connected; the name
     * is model then id, for example ECGPatch E1, which the screens show.
     */
    private fun connect(id: String, model: DeviceModel, fw: String, battery: Int): Device {
        val device = VitalClient.registerDevice(id, "$model $id", model)
        VitalClient.setVersions(id, fw, "H1")
        VitalClient.setBattery(id, battery)
        DeviceManager.connect(device, 0, app)
        until { VitalClient.getInstance().isConnected(id) }
        return device
    }

    /**
     * Reads an Int preference, 0 when unset.
     */
    private fun int(key: String): Int = app.getValueFromSp(key = key, default = 0)

    /** Drags the thumb nearest [value] on a bar spanning [min]..[max] to [value] and lets go. */
    private fun drag(bar: RangeSeekBar, min: Float, max: Float, value: Float) {
        val inset = 14 * bar.resources.displayMetrics.density
        val start = bar.paddingLeft + inset
        // Thumb travel starts an inset of 14 dp inside the left padding and ends the same inset
        // before the right padding, and x maps the value linearly onto it: with a start of 20 px
        // and an end of 320 px, 25.3 on 1..30 gives 20 + 300 × 24.3 / 29 ≈ 271.4 px.
        val x = start + (bar.width - bar.paddingRight - inset - start) * (value - min) / (max - min)
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point make a tap; both events use downTime t and eventTime
        // t + 10.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, it, x, bar.height / 2f, 0))
        }
    }

    @Test
    fun thermometerScreenShowsThePatchAndSendsItsAlarm() {
        // The temperature settings are put on the server first, so the screen's load of them can
        // be seen in its bars.
        runBlocking { users.updateUserTemp(10, 37.8f) }
        app.saveValueToSp("ble_temp_open_warn", true)
        // Feeding a reading to BleManager makes a patch known without calling connect; its id,
        // battery 80 and patchFW V2.0 are what the screen must show.
        BleManager.onTemperatureUpdated(TemperatureInfo("T21.00012345", 36.5f, 80).apply { patchFW = "V2.0" })
        val closed = bus.on("10014", String::class.java)
        val screen = Robolectric.buildActivity(BleTempVerActivity::class.java).setup().get()
        val b = screen.binding
        assertEquals(listOf("T21.00012345", "80%", "V2.0"), listOf(b.deviceId, b.status, b.ver).map { it.text.toString() })
        // The screen loads its settings asynchronously, so the test waits for the interval bar to
        // reach the server's 10 before it reads the temperature bar.
        until { b.timeSeekBar.leftSeekBar.progress == 10f }
        assertEquals(37.8f, b.tempSeekBar.leftSeekBar.progress)

        drag(b.timeSeekBar, 1f, 30f, 25.3f)
        // The interval is stored as a whole number: a drag to 25.3 saves 25.
        until { int("high_temp_interval_time") == 25 }
        drag(b.tempSeekBar, 30f, 42f, 38.5f)
        until { app.getValueFromSp(key = "high_temp", default = 0f) == 38.5f }
        // The temperature keeps its fraction, and both bars reach the server together as
        // UserTempWarn(25, 38.5).
        assertEquals(UserTempWarn(25, 38.5f), runBlocking { users.getUserTempWarn() }.data)

        b.close.performClick()
        idle()
        // Closing posts the patch id once on the bus and finishes the screen.
        assertEquals(listOf("T21.00012345"), closed)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun ecgScreenShowsThePatchAndSendsItsRanges() {
        app.saveValueToSp("ecg_open_warn", true)
        connect("E1", DeviceModel.ECGPatch, "1.2.3", 85)
        val screen = Robolectric.buildActivity(ECGVerActivity::class.java).setup().get()
        val b = screen.binding
        // ViewModelProvider returns the screen's own UserViewModel, whose loading going false
        // shows that the settings request finished.
        val vm = ViewModelProvider(screen)[UserViewModel::class.java]
        until { b.status.text.toString() == "85%" && vm.loading.value == false }
        assertEquals(listOf("ECGPatch E1", "1.2.3"), listOf(b.deviceId, b.ver).map { it.text.toString() })

        drag(b.hrSeekBar, 20f, 180f, 120f)
        until { int("high_ecg_hr") == 120 }
        assertEquals(20, int("low_ecg_hr"))
        // The server then holds the dragged high of 120 together with the other values the screen
        // sent alongside it: 1, 20, 10 and 0.
        assertEquals(UserHeartWarn(1, 120, 20, 10, 0), runBlocking { users.getUserHeartWarn() }.data)

        b.close.performClick()
        idle()
        assertFalse(VitalClient.getInstance().isConnected("E1"))
        // Closing disconnects E1 and leaves DeviceManager's current ECG entry with a null device.
        assertNull(DeviceManager.currentEcgDevice.value!!.device)
    }

    @Test
    fun oximeterScreenKeepsItsIntervalUnderItsOwnKey() {
        runBlocking { users.updateUserBloodO2Warn(10, 93) }
        app.saveValueToSp("o2_open_warn", true)
        // low_ecg_hr is seeded with 40 to show that the oximeter's interval drag is stored under
        // blood_o2_interval_time and leaves this ECG key alone.
        app.saveValueToSp("low_ecg_hr", 40)
        connect("O1", DeviceModel.Checkme_O2, "2.0.1", 77)
        val screen = Robolectric.buildActivity(O2VerActivity::class.java).setup().get()
        val b = screen.binding
        // Unlike the other screens, the oximeter shows its battery without a percent sign.
        assertEquals(listOf("Checkme_O2 O1", "77", "2.0.1"), listOf(b.deviceId, b.status, b.ver).map { it.text.toString() })
        until { b.o2SeekBar.leftSeekBar.progress == 93f }

        drag(b.timeSeekBar, 1f, 30f, 15.3f)
        until { int("blood_o2_interval_time") == 15 }
        assertEquals(93, int("high_blood_o2"))
        assertEquals(40, int("low_ecg_hr"))
        assertEquals(UserBloodO2Warn(15, 93), runBlocking { users.getUserBloodO2Warn() }.data)

        b.close.performClick()
        idle()
        assertFalse(VitalClient.getInstance().isConnected("O1"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun bloodPressureScreenShowsTheCuffAndSendsItsRanges() {
        // The repository takes the diastolic pair first: 95, 65, 150, 100 read back as diaHigh 95,
        // diaLow 65, sysHigh 150 and sysLow 100.
        runBlocking { users.uploadUserBloodPressWarn(95, 65, 150, 100) }
        app.saveValueToSp("bp_open_warn", true)
        connect("P1", DeviceModel.BP5S, "BP-1.4", 64)
        val screen = Robolectric.buildActivity(BpVerActivity::class.java).setup().get()
        val b = screen.binding
        until { b.status.text.toString() == "64%" && b.sysSeekBar.rightSeekBar.progress == 150f }
        assertEquals(listOf("BP5S P1", "BP-1.4"), listOf(b.deviceId, b.ver).map { it.text.toString() })

        // 60 is nearer the stored low of 65 than the high of 95, so the lower thumb moves and only
        // diaLow changes on the server.
        drag(b.dbpSeekBar, 30f, 120f, 60f)
        until { int("low_dbp") == 60 }
        assertEquals(UserBpWarn(sysHigh = 150, sysLow = 100, diaHigh = 95, diaLow = 60), runBlocking { users.getUserBloodPressWarn() }.data)

        b.close.performClick()
        idle()
        assertFalse(VitalClient.getInstance().isConnected("P1"))
        assertNull(DeviceManager.currentBPDevice.value!!.device)
    }

    @Test
    fun aStoredZeroIsSentAsTheBarShowsIt() {
        runBlocking { users.updateUserTemp(0, 0f); users.updateUserBloodO2Warn(0, 0) }
        listOf("ble_temp_open_warn", "o2_open_warn").forEach { app.saveValueToSp(it, true) }
        val screens = listOf(BleTempVerActivity::class.java, O2VerActivity::class.java).map { Robolectric.buildActivity(it).setup().get() }
        // Both settings loads must finish before dragging, or the loaded zeros could arrive after
        // the drag.
        screens.forEach { until { ViewModelProvider(it)[UserViewModel::class.java].loading.value == false } }
        // binding is typed by BaseActivity's type parameter, so each binding is cast to its
        // concrete class.
        val (temp, o2) = screens.map { it.binding }.let { it[0] as ActivityBleTempVerBinding to it[1] as ActivityO2VerBinding }
        drag(temp.timeSeekBar, 1f, 30f, 25.3f)
        until { runBlocking { users.getUserTempWarn() }.data == UserTempWarn(25, 30f) }
        drag(o2.timeSeekBar, 1f, 30f, 15.3f)
        until { runBlocking { users.getUserBloodO2Warn() }.data == UserBloodO2Warn(15, 70) }
    }

    @Test
    fun withoutADeviceOrAlarmsTheScreensShowNotConnectedAndTheBarFloors() {
        BleManager.clear()
        // The BLE patch cache is cleared and each DeviceManager device slot is set to an empty
        // DeviceBean, so no screen finds a device.
        listOf(DeviceManager.currentEcgDevice, DeviceManager.currentO2Device, DeviceManager.currentBPDevice).forEach { it.value = DeviceBean(null) }
        idle()
        val screens = mutableListOf<BaseActivity<*>>()
        listOf(BleTempVerActivity::class.java, ECGVerActivity::class.java, O2VerActivity::class.java, BpVerActivity::class.java).forEach {
            val screen = Robolectric.buildActivity(it).setup().get()
            val shown = listOf(R.id.status, R.id.deviceId, R.id.ver).map { id -> screen.findViewById<TextView>(id)!!.text.toString() }
            // The screen's class name is the assertion message, so a failure names the screen.
            assertEquals(it.simpleName, listOf("未连接", "未连接", "未连接"), shown)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.close)!!.visibility)
            screens += screen
        }
        val (temp, ecg, o2) = screens.map { it.binding }.let { Triple(it[0] as ActivityBleTempVerBinding, it[1] as ActivityEcgVerBinding, it[2] as ActivityO2VerBinding) }
        screens.forEach { until { ViewModelProvider(it)[UserViewModel::class.java].loading.value == false } }
        // With no device and no alarms the bars rest at their floors: temperature 30, interval 1,
        // rrSeekbar 2 to 60 and oxygen 70.
        assertEquals(listOf(30f, 1f, 2f, 60f, 70f), listOf(temp.tempSeekBar.leftSeekBar, temp.timeSeekBar.leftSeekBar,
            ecg.rrSeekbar.leftSeekBar, ecg.rrSeekbar.rightSeekBar, o2.o2SeekBar.leftSeekBar).map { it.progress })
    }
}
