/*
 * Checks the device list on the home screen's MineFragment: which rows show as connected, which
 * screen each row opens, that closing a device screen updates the list, and the settings and
 * member links. Only the oximeter O1 is registered and connected, with battery 80, so only its row
 * should read as connected.
 */
package com.telravex.healthcheck.mine

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.brirotro.sdk.VitalClient
import com.brirotro.sdk.model.DeviceModel
import com.telravex.healthcheck.R
import com.telravex.healthcheck.databinding.ItemEquipmentBinding
import com.telravex.healthcheck.home.HomeHost
import com.telravex.healthcheck.mine.activity.BleTempVerActivity
import com.telravex.healthcheck.mine.activity.BpVerActivity
import com.telravex.healthcheck.mine.activity.ECGVerActivity
import com.telravex.healthcheck.mine.activity.O2VerActivity
import com.telravex.healthcheck.mine.activity.SettingActivity
import com.telravex.healthcheck.mine.activity.UserHistoryActivity
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.util.DeviceManager
import com.telravex.healthcheck.util.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : HomeHost() {

    @Test
    fun deviceListShowsEachStateAndOpensEachDevicesScreenSettingsAndHistory() {
        val oximeter = VitalClient.registerDevice("O1", "O2Ring", DeviceModel.Checkme_O2)
        DeviceManager.connect(oximeter, 0, app)
        VitalClient.setBattery("O1", 80)
        // Switching the ViewPager2 to page 2 brings up MineFragment, and the test waits until the
        // fragment manager holds it.
        home.get().findViewById<ViewPager2>(R.id.vp).currentItem = 2
        until { home.get().supportFragmentManager.fragments.any { it is MineFragment } }
        val mine = home.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val rv = mine.fmBinding.equipmentRv
        // states reads the status text of all five rows through their data bindings; it is a
        // lambda so the rows can be read again after the close.
        val states = { (0 until 5).map { DataBindingUtil.getBinding<ItemEquipmentBinding>(rv.row(it))!!.status.text.toString() } }
        until { rv.adapter!!.itemCount == 5 }
        // Only the third row, the oximeter, shows the connected text.
        assertEquals(listOf("未连接", "未连接", "已连接", "未连接", "未连接"), states())

        // Each row is clicked in turn and the started activity is taken; the fifth row starts
        // nothing, so null is recorded for it.
        val opened = (0 until 5).map { rv.row(it).performClick(); shadowOf(home.get()).nextStartedActivity?.component?.className }
        assertEquals(listOf(BleTempVerActivity::class.java.name, ECGVerActivity::class.java.name, O2VerActivity::class.java.name,
            BpVerActivity::class.java.name, null), opened)
        rv.row(2).performClick()
        // The oximeter row's intent builds O2VerActivity, which shows battery 80 and the
        // registered name O2Ring.
        val info = Robolectric.buildActivity(O2VerActivity::class.java, started(home.get())).setup().get()
        assertEquals(listOf("80", "O2Ring"), listOf(info.binding.status.text.toString(), info.binding.deviceId.text.toString()))
        info.binding.close.performClick()
        idle()
        // Closing the oximeter there disconnects it, so every row now reads not connected.
        assertEquals(List(5) { "未连接" }, states())

        mine.fmBinding.systemSetting.performClick()
        assertEquals(SettingActivity::class.java.name, started(home.get()).component!!.className)
        // itemClick with a member opens UserHistoryActivity with that member's id and name in the
        // bundle extra.
        mine.itemClick(MemberBean(subId, "Ann", 1, 2, "1990-01-02"))
        val history = started(home.get())
        assertEquals(UserHistoryActivity::class.java.name, history.component!!.className)
        assertEquals(listOf(subId, "Ann"), history.getBundleExtra("bundle")!!.let { listOf(it.getInt("id"), it.getString("name")) })
    }
}
