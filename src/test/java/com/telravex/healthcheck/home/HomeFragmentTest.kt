/*
 * End-to-end tests of the tabbed home fragment, built on HomeHost. Each test connects devices
 * through the home's device dialog and the search screens it opens, then feeds readings with
 * VitalClient's feed methods. The tests check the fragment's text views, toasts and warn dialogs,
 * and the histories the fragment uploads to the server. Alarm settings are written to shared
 * preferences with pref before devices connect, and rules based on elapsed time are tested by
 * moving stored time stamps back with backdate instead of waiting.
 */
package com.telravex.healthcheck.home

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirotro.sdk.VitalClient
import com.brirotro.sdk.model.DeviceModel
import com.google.gson.Gson
import com.sleepace.sdk.reston.RestOnHelper
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.device.BpWarnTask
import com.telravex.healthcheck.device.EcgWarnTask
import com.telravex.healthcheck.device.O2WarnTask
import com.telravex.healthcheck.mine.activity.NewMemberActivity
import com.telravex.healthcheck.mine.bean.HeartHistoryBean
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.util.BeltManager
import com.telravex.healthcheck.util.DeviceManager
import com.telravex.healthcheck.util.idle
import com.telravex.healthcheck.view.TopSwitchUserDialog
import com.telravex.healthcheck.view.ecg.WarnDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest : HomeHost() {
    /**
     * Returns the views' texts in argument order, so a single equality check covers several
     * fields.
     */
    private fun texts(vararg views: TextView) = views.map { it.text.toString() }

    /**
     * Fetches today's ECG history for the logged-in member synchronously; data may be null, so
     * callers assert on it.
     */
    private fun heart() = runBlocking { equipment.getHeartHistory(subId, today).data }

    @Test
    fun thePhotoOpensTheMemberSwitchWhereANewMemberIsAddedAndChosen() {
        ui.userImg.performClick()
        idle()
        val dialog = home.get().popup<TopSwitchUserDialog>()!!
        val rv = dialog.findViewById<RecyclerView>(R.id.rv)
        // Lays the list out again on every call, because rows change after a member is added.
        val names = { (0 until rv.adapter!!.itemCount).map { rv.row(it).findViewById<TextView>(R.id.userName).text.toString() } }
        assertEquals(listOf("Ann"), names())
        dialog.findViewById<TextView>(R.id.addMember).performClick()
        // The add button started NewMemberActivity from the home, and that intent is used to open
        // the form.
        val form = Robolectric.buildActivity(NewMemberActivity::class.java, started(home.get())).setup().get()
        form.binding.sure.performClick()
        // An empty form must only raise this toast and stay open.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast())
        form.binding.name.setText("Bob")
        // The first option of the sex group and the second option of the relationship group are
        // chosen.
        form.binding.sex.check(form.binding.sex.getChildAt(0).id)
        form.binding.birthday.text = "1990-01-02"
        form.binding.relationship.check(form.binding.relationship.getChildAt(1).id)
        form.binding.sure.performClick()
        // The form closes only after the server accepts the member, and the dialog list then
        // refreshes to both names.
        until { form.isFinishing }
        until { names() == listOf("Ann", "Bob") }

        rv.row(1).performClick()
        idle()
        assertFalse(dialog.isShow)
        // Choosing a row stores that member as JSON under current_user, and the header shows the
        // same name.
        val bob = Gson().fromJson(app.getValueFromSp(key = "current_user", default = ""), MemberBean::class.java)
        assertEquals(listOf("Bob", "Bob"), listOf(ui.userName.text.toString(), bob.userName))
        // A reading taken after the switch must be uploaded under Bob's id, not under the member
        // who was current at login.
        connect(2, "O1", "O2Ring", DeviceModel.Checkme_O2)
        VitalClient.feedO2("O1", 97, 72, 1.5f)
        until { runBlocking { equipment.getBloodO2History(bob.id, today).data!! }.isNotEmpty() }
    }

    @Test
    fun ecgPatchShowsItsWaveRatesAndLeadOffAndUploadsOnceAMinute() {
        val patch = connect(1, "E1", "VV330", DeviceModel.ECGPatch)
        assertSame(patch, DeviceManager.currentEcgDevice.value!!.device)
        // The four trailing floats become four wave samples, and 72 and 16 fill the heart-rate and
        // bmp fields.
        VitalClient.feedEcg("E1", true, 72, 16f, 15f, 0.1f, 0.5f, 1.2f, 0.3f)
        idle()
        assertEquals(listOf("72", "16"), texts(ui.heartRateData, ui.bmpData))
        assertEquals(4, ui.ecgView.sampleCount())
        // settle gives any upload time to happen, so the empty history proves that nothing is sent
        // within the first minute.
        settle()
        assertEquals(listOf<HeartHistoryBean>(), heart())

        // Moving ecgLastTime back 61 s makes the next reading eligible for upload.
        backdate(fragment, "ecgLastTime", 61_000)
        // The reading of 74 has 0 in the field uploaded as avRR and is not uploaded. The reading
        // of 75 is uploaded, and 76 falls inside the new minute, so exactly one record (75 to 16)
        // results.
        VitalClient.feedEcg("E1", true, 74, 17f, 0f, 0.2f)
        VitalClient.feedEcg("E1", true, 75, 17f, 16f, 0.2f)
        VitalClient.feedEcg("E1", true, 76, 17f, 16f, 0.2f)
        idle()
        until { heart()!!.isNotEmpty() }
        settle()
        assertEquals(listOf(75 to 16), heart()!!.map { it.heartRate.toInt() to it.avRR.toInt() })

        // A lead-off sample raises this toast and zeroes both rates.
        VitalClient.feedEcg("E1", false, 0, 0f, 0f, 0f)
        idle()
        assertEquals("心电贴设备已离开身体", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("0", "0"), texts(ui.heartRateData, ui.bmpData))
    }

    @Test
    fun heartRateAboveOrBelowTheEcgSettingsAlarmsAfterTheFirstMinuteAndOncePerInterval() {
        // Heart rate is allowed from 50 to 120 and respiration from 8 to 30, with an alarm
        // interval of one minute.
        listOf("ecg_open_warn" to true, "high_ecg_hr" to 120, "low_ecg_hr" to 50, "high_ecg_rr" to 30, "low_ecg_rr" to 8,
            "ecg_interval_time" to 1).forEach { (k, v) -> pref(k, v) }
        // Subtracting the current time puts the last stop near zero, so the interval has long
        // passed before the first alarm.
        backdate(EcgWarnTask, "lastStopTime", System.currentTimeMillis())
        connect(1, "E1", "VV330", DeviceModel.ECGPatch)
        // 130 is above 120, but the patch connected less than a minute ago.
        VitalClient.feedEcg("E1", true, 130, 16f, 15f, 0.1f)
        idle()
        assertNull("no alarm in the first minute", warning())
        // Moving the connect time back 61 s satisfies the first-minute rule, so only the switch is
        // left to keep the alarm quiet.
        backdate(fragment, "connectEcgTime", 61_000)
        pref("ecg_open_warn", false)
        VitalClient.feedEcg("E1", true, 130, 16f, 15f, 0.1f)
        idle()
        assertNull("alarm switched off", warning())
        pref("ecg_open_warn", true)
        VitalClient.feedEcg("E1", true, 72, 16f, 15f, 0.1f)
        idle()
        assertNull(warning())
        VitalClient.feedEcg("E1", true, 130, 16f, 15f, 0.1f)
        idle()
        assertEquals("心率或呼吸率异常，请注意！", warning())
        // Confirming stops the alarm and stamps EcgWarnTask.lastStopTime, which starts the
        // one-minute interval.
        home.get().popup<WarnDialog>()!!.findViewById<View>(R.id.sure).performClick()
        idle()
        assertNull(warning())
        // 40 is below 50, but the alarm was acknowledged less than a minute ago.
        VitalClient.feedEcg("E1", true, 40, 16f, 15f, 0.1f)
        idle()
        assertNull("acknowledged within the interval", warning())
        // Moving the stamp back 61 s ends the interval, so the same low reading alarms again.
        backdate(EcgWarnTask, "lastStopTime", 61_000)
        VitalClient.feedEcg("E1", true, 40, 16f, 15f, 0.1f)
        idle()
        assertEquals("心率或呼吸率异常，请注意！", warning())
    }

    @Test
    fun oximeterShowsSpo2AndPulseUploadsAndAlarmsAtTheSetting() {
        // The blood oxygen limit is 90 with a one-minute interval.
        listOf("o2_open_warn" to true, "high_blood_o2" to 90, "blood_o2_interval_time" to 1, "low_ecg_hr" to 50).forEach { (k, v) -> pref(k, v) }
        backdate(O2WarnTask, "lastStopTime", System.currentTimeMillis())
        val oximeter = connect(2, "O1", "O2Ring", DeviceModel.Checkme_O2)
        assertSame(oximeter, DeviceManager.currentO2Device.value!!.device)
        VitalClient.feedO2("O1", 97, 72, 1.5f)
        // With both an oximeter and no patch connected, the heart-rate field shows the oximeter's
        // pulse.
        idle()
        assertEquals(listOf("97", "72"), texts(ui.bloodOxygenData, ui.heartRateData))
        assertNull(warning())
        val o2 = { runBlocking { equipment.getBloodO2History(subId, today).data!! } }
        until { o2().isNotEmpty() }
        // A SpO2 of 90 with the limit at 90 still raises the low alarm, so the boundary value
        // counts.
        VitalClient.feedO2("O1", 90, 70, 1.2f)
        idle()
        assertEquals("血氧偏低，请注意！", warning())
        home.get().popup<WarnDialog>()!!.findViewById<View>(R.id.sure).performClick()
        VitalClient.feedO2("O1", 90, 70, 1.2f)
        idle()
        assertNull("acknowledged within the interval", warning())
        backdate(O2WarnTask, "lastStopTime", 61_000)
        VitalClient.feedO2("O1", 90, 70, 1.2f)
        idle()
        assertEquals("血氧偏低，请注意！", warning())
        // This reading (SpO2 0, pulse 255) resets both fields to "0".
        VitalClient.feedO2("O1", 0, 255, 0f)
        idle()
        assertEquals(listOf("0", "0"), texts(ui.bloodOxygenData, ui.heartRateData))
        settle()
        // Across all the readings in this test only the first was uploaded, because the rest came
        // within the same minute.
        assertEquals("one upload a minute", listOf(97 to 72), o2().map { it.bloodOxygen to it.pulseRate })
    }

    @Test
    fun bloodPressureShowsThePressureThenTheResultUploadsItAndAlarms() {
        // Systolic is allowed from 90 to 140 and diastolic from 60 to 90.
        listOf("bp_open_warn" to true, "high_sys" to 140, "low_sys" to 90, "high_dbp" to 90, "low_dbp" to 60).forEach { (k, v) -> pref(k, v) }
        connect(3, "P1", "BP5S 01", DeviceModel.BP5S)
        ui.bpStart.performClick()
        idle()
        VitalClient.feedBpPressure("P1", 80)
        idle()
        // While a measurement runs, the button shows its progress text and the field shows the
        // live cuff pressure.
        assertEquals(listOf("测量中…", "80"), texts(ui.bpStart, ui.bloodPressureData))
        VitalClient.feedBpResult("P1", 150, 82, 66)
        idle()
        // The result restores the button and formats "sys/dia mmHg"; 150 is above 140.
        assertEquals(listOf("开始测量", "150/82 mmHg"), texts(ui.bpStart, ui.bloodPressureData))
        // The blood-pressure alarm is raised asynchronously, so the test polls for it.
        until { warning() == "血压异常，请注意！" }
        // Stops the alarm sound before the test ends.
        BpWarnTask.cancelTask()
        val bp = { runBlocking { equipment.getBloodPressHistory(subId, today).data!! } }
        until { bp().isNotEmpty() }
        // The upload keeps systolic, diastolic and heart rate in that order.
        assertEquals(listOf(listOf(150, 82, 66)), bp().map { listOf(it.sys, it.dia, it.heartRate) })
    }

    @Test
    fun cuffErrorsShowTheirMessageAndClearTheReading() {
        connect(3, "P1", "BP5S 01", DeviceModel.BP5S)
        val measureError = "测量出错，请重新测量"
        // Codes 0, 3 and 4 share the measurement-error toast, 13 gives the low-battery toast and 7
        // gives none. Every code resets the button and the reading.
        for ((code, message) in listOf(0 to measureError, 3 to measureError, 4 to measureError, 13 to "血压计电量不足，请充电", 7 to null)) {
            // Resetting each round means a null toast shows that this code raised none.
            ShadowToast.reset()
            ui.bpStart.performClick()
            idle()
            VitalClient.feedBpPressure("P1", 60)
            VitalClient.feedBpError("P1", code)
            idle()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("开始测量", "--"), texts(ui.bpStart, ui.bloodPressureData))
        }
    }

    @Test
    fun eachDisconnectClearsOnlyItsOwnReadingsAndThePatchsHeartRateWins() {
        val patch = connect(1, "E1", "VV330", DeviceModel.ECGPatch)
        val oximeter = connect(2, "O1", "O2Ring", DeviceModel.Checkme_O2)
        val cuff = connect(3, "P1", "BP5S 01", DeviceModel.BP5S)
        ui.bpStart.performClick()
        VitalClient.feedEcg("E1", true, 72, 16f, 15f, 0.1f)
        VitalClient.feedO2("O1", 97, 80, 1.5f)
        VitalClient.feedBpPressure("P1", 70)
        idle()
        // The heart-rate field shows the patch's 72 rather than the oximeter's pulse of 80.
        assertEquals(listOf("72", "16", "97", "70"), texts(ui.heartRateData, ui.bmpData, ui.bloodOxygenData, ui.bloodPressureData))
        DeviceManager.disConnectDevice(oximeter)
        idle()
        // Disconnecting the oximeter clears only its own field, and the patch keeps the heart
        // rate.
        assertEquals(listOf("72", "---"), texts(ui.heartRateData, ui.bloodOxygenData))
        DeviceManager.disConnectDevice(cuff)
        idle()
        assertEquals(listOf("72", "---"), texts(ui.heartRateData, ui.bloodPressureData))
        DeviceManager.disConnectDevice(patch)
        idle()
        assertEquals(listOf("---", "---"), texts(ui.heartRateData, ui.bmpData))
    }

    @Test
    fun bluetoothTurningOffUnderTheHomeClearsEveryDeviceAndReading() {
        // bus.on records each value posted under this key.
        val off = bus.on("10004", Boolean::class.javaObjectType)
        connect(1, "E1", "VV330", DeviceModel.ECGPatch)
        VitalClient.feedEcg("E1", true, 72, 16f, 15f, 0.1f)
        idle()
        // Bluetooth turning off must drop every device, disconnect the patch, raise a toast, post
        // true once and clear the readings.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        idle()
        assertNull(DeviceManager.currentEcgDevice.value!!.device)
        assertFalse(VitalClient.getInstance().isConnected("E1"))
        assertEquals("蓝牙已关闭", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(true), off)
        assertEquals(listOf("---", "---"), texts(ui.heartRateData, ui.bmpData))
    }

    @Test
    fun sleepBeltStatusShowsWhileABeltIsConnected() {
        // Resets the belt helper's registered devices before one is registered, so earlier tests
        // leave none behind.
        RestOnHelper.reset()
        val belt = RestOnHelper.registerDevice("B1", "RestOn-B1", "Z400", "C0:FF:EE:00:00:B1")
        idle()
        // The status icon stays hidden until a belt connects.
        assertEquals(View.GONE, ui.sleepStatusImg.visibility)
        BeltManager.connectDevice(app, belt, subId, {}) {}
        idle()
        assertEquals(View.VISIBLE, ui.sleepStatusImg.visibility)
        // A connected belt shows the awake icon, and starting a measurement switches it to the
        // sleeping one.
        assertEquals(R.drawable.ic_wake, shadowOf(ui.sleepStatusImg.drawable).createdFromResId)
        BeltManager.startMeasure(app, {}) {}
        idle()
        assertEquals(R.drawable.ic_sleeping, shadowOf(ui.sleepStatusImg.drawable).createdFromResId)
        BeltManager.disConnectDevice(app) {}
        idle()
        assertEquals(View.GONE, ui.sleepStatusImg.visibility)
    }
}
