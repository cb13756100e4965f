/*
 * Checks that the oximeter search screen lists only oximeters. Devices of several models are
 * registered with VitalClient before and after the screen opens, including a repeated oximeter.
 * The screen must show exactly one row, and a tap must post that device on the event bus and
 * finish the screen.
 */
package com.telravex.healthcheck.home

import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.brirotro.sdk.VitalClient
import com.brirotro.sdk.model.Device
import com.brirotro.sdk.model.DeviceModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telravex.healthcheck.databinding.ItemSearchEcgBinding
import com.telravex.healthcheck.home.activity.O2SearchActivity
import com.telravex.healthcheck.util.DeviceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceSearchActivityTest {

    @Test
    fun o2SearchListsOnlyOximetersAndPostsTheTappedOne() {
        DeviceManager.init(RuntimeEnvironment.getApplication())
        VitalClient.registerDevice("ecg", "ECG 01", DeviceModel.ECGPatch)
        VitalClient.registerDevice("o2", "O2 01", DeviceModel.Checkme_O2)
        // The registrations after launch show that devices found later reach the list, and that
        // the repeated oximeter id adds no second row.
        val activity = Robolectric.buildActivity(O2SearchActivity::class.java).setup().get()
        VitalClient.registerDevice("bp", "BP5S 01", DeviceModel.BP5S)
        VitalClient.registerDevice("o2", "O2 01", DeviceModel.Checkme_O2)
        shadowOf(Looper.getMainLooper()).idle()

        val rv = activity.binding.rv
        // Robolectric does not draw, so the RecyclerView creates its rows only after it has been
        // measured and laid out by hand.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        assertEquals(1, rv.childCount)
        val row = rv.getChildAt(0)
        assertEquals("O2 01", DataBindingUtil.getBinding<ItemSearchEcgBinding>(row)!!.name.text.toString())
        var chosen: Device? = null
        // observeForever needs no lifecycle owner and keeps the last device posted under this key.
        LiveEventBus.get("10112", Device::class.java).observeForever { chosen = it }
        row.performClick()
        assertEquals("o2", chosen?.id)
        assertTrue(activity.isFinishing)
    }
}
