/*
 * Robolectric tests of EquipmentViewModel's upload, history and device-list calls against the
 * ServerTest server. The view model reports through callbacks and LiveData. until polls the main
 * looper for up to ten seconds, and await turns a callback-taking call into a boolean. That
 * boolean is true when the done callback ran and false when status received a value first. The
 * tests cover averages, the high-temperature count, a refused upload and the connection state in
 * the device list.
 */
package com.telravex.healthcheck.login

import android.os.Looper
import com.brirotro.sdk.VitalClient
import com.brirotro.sdk.model.DeviceModel
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.login.vm.EquipmentViewModel
import com.telravex.healthcheck.util.DeviceManager
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EquipmentViewModelTest : ServerTest() {
    private val day = "2024-03-05"
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("$day 08:30:00")!!.time
    private lateinit var vm: EquipmentViewModel
    private var subId = 0

    @Before
    fun loginWithMember() {
        subId = loginWithMembers("Ann")
        vm = EquipmentViewModel(app)
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Any non-null status ends the wait, so a failure returns false at once instead of running out
     * the ten seconds.
     */
    private fun await(action: EquipmentViewModel.(() -> Unit) -> Unit): Boolean {
        var done = false
        vm.action { done = true }
        until { done || vm.status.value != null }
        return done
    }

    @Test
    fun bloodPressureUploadsShowInThatDaysHistory() {
        assertTrue(await { uploadBloodPressMeasureData(subId, "P1", time, 128, 82, 66, it) })
        assertTrue(await { uploadBloodPressMeasureData(subId, "P1", time + 60_000, 121, 79, 70, it) })
        assertTrue(await { getBloodPressHistory(subId, day, it) })
        assertEquals(listOf(128, 121), vm.bpData.value!!.map { it.sys })
        assertEquals("128/82", vm.currentBp.value)
        // The averages of 128 and 121 (124.5) and of 82 and 79 (80.5) are expected as "124/80", so
        // the fraction is dropped. currentBp matches the first entry of the list.
        assertEquals("124/80", vm.dayAvBp.value)
    }

    @Test
    fun temperatureHistoryCountsFallsFromAboveTheHighMark() {
        app.saveValueToSp("high_temp", 38.0f)
        listOf(37.0f, 38.5f, 37.2f, 38.6f).forEachIndexed { i, t ->
            assertTrue(await { uploadTempData(subId, "T1", "0", time + i * 60_000L, t, 80f, it) })
        }
        // getTempData takes no callback, so the wait is on tempData being set.
        vm.getTempData(subId, day)
        until { vm.tempData.value != null }
        assertEquals(38.6f, vm.maxTem.value!!, 0.001f)
        // With the high mark at 38.0, two readings (38.5 and 38.6) exceed it, yet the expected
        // count is 1. Only 38.5 is followed by a reading back below the mark.
        assertEquals(1, vm.maxTemTimes.value)
    }

    @Test
    fun refusedUploadReachesStatus() {
        assertFalse(await { uploadEcgData(subId + 1, "E1", time, 75, 16, it) })
        assertTrue(vm.status.value!!.isNotEmpty())
    }

    @Test
    fun myDevicesShowWhatIsConnected() {
        DeviceManager.init(app)
        val oximeter = VitalClient.registerDevice("O1", "O2Ring", DeviceModel.Checkme_O2)
        DeviceManager.connect(oximeter, 0, app)
        until { DeviceManager.currentO2Device.value?.device != null }
        vm.getMineDeviceList()
        // The list has five entries with ids 0 to 4, and the entry at index 2 reflects the
        // oximeter's connection state.
        assertEquals(listOf(0, 1, 2, 3, 4), vm.myDeviceList.value!!.map { it.id })
        assertTrue(vm.myDeviceList.value!![2].connected)
        DeviceManager.disConnectDevice(oximeter)
        until { DeviceManager.currentO2Device.value?.device == null }
        vm.getMineDeviceList()
        assertFalse(vm.myDeviceList.value!![2].connected)
    }
}
