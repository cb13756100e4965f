/*
 * Robolectric tests of the home screen for an account with no members, since the members list from
 * HomeHost is empty here. One test feeds an oximeter reading and pages the ViewPager2 to tabs 1
 * and 2. It checks that the reading shows and that exactly one HistoryFragment and one
 * MineFragment exist. The other test adds two sub-accounts through UserRepository and reopens home
 * from main. It expects the first member added to be both the shown name and the JSON stored under
 * current_user.
 */
package com.telravex.healthcheck.home

import androidx.viewpager2.widget.ViewPager2
import com.brirotro.sdk.VitalClient
import com.brirotro.sdk.model.DeviceModel
import com.google.gson.Gson
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.history.HistoryFragment
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.mine.MineFragment
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.util.idle
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts with an account that has no members yet. */
@RunWith(RobolectricTestRunner::class)
class MemberTest : HomeHost() {
    override val members = emptyList<String>()

    /**
     * Reads the stored current member, with an empty default, so the first check can match it
     * before any member exists.
     */
    private fun current() = app.getValueFromSp(key = "current_user", default = "")

    @Test
    fun withoutAMemberReadingsShowAndTheOtherTabsOpen() {
        connect(2, "O1", "O2Ring", DeviceModel.Checkme_O2)
        VitalClient.feedO2("O1", 97, 72, 1.5f)
        idle()
        assertEquals("97", ui.bloodOxygenData.text.toString())
        home.get().findViewById<ViewPager2>(R.id.vp).currentItem = 1
        idle()
        assertEquals(1, home.get().supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().size)
        home.get().findViewById<ViewPager2>(R.id.vp).currentItem = 2
        idle()
        assertEquals(1, home.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().size)
    }

    @Test
    fun firstMemberBecomesCurrentOnlyOnceOneExists() {
        // Before any member exists, both the name view and the stored current member are expected
        // to be empty.
        assertEquals(listOf("", ""), listOf(ui.userName.text.toString(), current()))
        runBlocking {
            val users = UserRepository(WeakReference(app))
            users.addSubAccount("Bob", 0, "1980-05-06", 1)
            users.addSubAccount("Cid", 1, "2010-07-08", 4)
        }
        // Home is torn down and opened again from main, so a new home instance is created after
        // the members were added. until then waits for the name view to fill in.
        home.pause().stop().destroy()
        main.start().resume()
        openHomeFromMain(2)
        until { ui.userName.text.isNotEmpty() }
        assertEquals("Bob", ui.userName.text.toString())
        assertEquals("Bob", Gson().fromJson(current(), MemberBean::class.java).userName)
    }
}
