/*
 * Base class for the home tests. Before each test it logs in through ServerTest with the listed
 * members, empties every device holder and opens MainActivity. It then reaches HomeActivity by
 * tapping a row of MainActivity's device dialog, and afterwards it clears the recorded bus posts
 * and destroys both screens. The helpers act as a user would, so connect goes through the home's
 * dialog and the search screen that it starts. The helpers also poll the main looper for server
 * and device work that finishes later.
 */
package com.telravex.healthcheck.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.brirotro.sdk.VitalClient
import com.brirotro.sdk.model.Device
import com.brirotro.sdk.model.DeviceModel
import com.lxj.xpopup.core.BasePopupView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.home.bean.BleTempDevice
import com.telravex.healthcheck.login.PHONE
import com.telravex.healthcheck.login.ServerTest
import com.telravex.healthcheck.login.remote.EquipmentRepository
import com.telravex.healthcheck.mine.bean.BleDeviceBean
import com.telravex.healthcheck.mine.bean.DeviceBean
import com.telravex.healthcheck.new_.MainActivity
import com.telravex.healthcheck.util.BeltManager
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.BusRecorder
import com.telravex.healthcheck.util.DeviceManager
import com.telravex.healthcheck.util.idle
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Logged in with member Ann; MainActivity's device dialog has opened the tabbed home on top of it. */
abstract class HomeHost : ServerTest() {
    /**
     * Subclasses may override this list; when it is empty, the waits for a header name are
     * skipped.
     */
    open val members = listOf("Ann")
    lateinit var main: ActivityController<MainActivity>
    lateinit var home: ActivityController<HomeActivity>
    val bus = BusRecorder()
    var subId = 0
    /**
     * Looked up on each access because the home is rebuilt; single() fails if there is no
     * HomeFragment or more than one.
     */
    val fragment get() = home.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    val ui get() = fragment.fmBinding
    /**
     * Created on first use and bound to the application from ServerTest.
     */
    val equipment by lazy { EquipmentRepository(WeakReference(app)) }
    /**
     * The date in the default time zone as yyyy-MM-dd, which is the day the history queries
     * expect.
     */
    val today: String get() = SimpleDateFormat("yyyy-MM-dd").format(Date())

    @Before
    fun openHome() {
        subId = loginWithMembers(*members.toTypedArray())
        // These holders keep their values across tests, so each test starts with no device of any
        // kind.
        DeviceManager.currentEcgDevice.value = DeviceBean(null)
        DeviceManager.currentO2Device.value = DeviceBean(null)
        DeviceManager.currentBPDevice.value = DeviceBean(null)
        BeltManager.currentDevice.value = BleDeviceBean(null)
        BleManager.currentDevice.value = BleTempDevice(null, "", 0)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The header name appears only after the members have loaded from the server.
        if (members.isNotEmpty()) until { main.get().binding.userName.text.isNotEmpty() }
        openHomeFromMain(1)
    }

    /** Taps row [row] of MainActivity's device dialog; the tabbed home opens over it. */
    fun openHomeFromMain(row: Int) {
        main.get().binding.addDevice.performClick()
        tapRow(main.get(), row)
        val intent = started(main.get())
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // MainActivity is paused and stopped, as the platform does for the screen underneath a new
        // activity.
        main.pause().stop()
        home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        // The fragment is added asynchronously, so the test polls for it.
        until { home.get().supportFragmentManager.fragments.any { it is HomeFragment } }
        if (members.isNotEmpty()) until { ui.userName.text.isNotEmpty() }
    }

    @After
    fun closeHome() {
        // Clears the recorded bus posts so that one test's values do not leak into the next.
        bus.clear()
        home.pause().stop().destroy()
        main.destroy()
    }

    /**
     * Checks up to 2000 times, idling the looper and sleeping 5 ms between checks, and returns at
     * the first true. That is at least about 10 s before it fails.
     */
    fun until(what: () -> Boolean) {
        repeat(2000) {
            if (what()) return
            idle()
            Thread.sleep(5)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Runs 40 rounds of idling and 5 ms sleeps, about 200 ms, so that work expected not to happen
     * has had its chance before the test asserts its absence.
     */
    fun settle() = repeat(40) { idle(); Thread.sleep(5) }

    /**
     * Takes the next started intent off the shadow's queue; the !! fails if nothing was started.
     */
    fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity!!

    fun RecyclerView.row(i: Int): View {
        // Exact width and a height of at most 1920, so only rows that fit are laid out; i indexes
        // the laid-out children.
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return getChildAt(i)
    }

    /**
     * Finds a popup of type T among the activity's content children, skipping popups that are
     * attached but not showing.
     */
    inline fun <reified T : BasePopupView> Activity.popup(): T? =
        findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().firstOrNull { it.isShow }

    /** The text of the warn dialog showing on the home, if one is. */
    fun warning(): String? = home.get().popup<com.telravex.healthcheck.view.ecg.WarnDialog>()
        ?.findViewById<TextView>(R.id.content)?.text?.toString()

    /** Taps row [i] of the device dialog showing on [activity]. */
    fun tapRow(activity: Activity, i: Int) {
        idle()
        // The dialog's list is laid out by row before the tap; idling on both sides lets the
        // dialog open and its click handler run.
        activity.popup<com.telravex.healthcheck.view.BottomEquipmentDialog>()!!.findViewById<RecyclerView>(R.id.rv).row(i).performClick()
        idle()
    }

    /** Home's device dialog -> row [row]'s search screen -> a tap on the device found; the home connects it. */
    fun connect(row: Int, id: String, name: String, model: DeviceModel): Device {
        // The device is registered before the search opens, so it is the search list's first row.
        val device = VitalClient.registerDevice(id, name, model)
        ui.add.performClick()
        tapRow(home.get(), row)
        val intent = started(home.get())
        // The home stops while the search screen is in front and resumes after it closes, so it
        // can react to the new connection.
        home.pause().stop()
        @Suppress("UNCHECKED_CAST")
        val search = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        idle()
        search.get().findViewById<RecyclerView>(R.id.rv).row(0).performClick()
        search.pause().stop().destroy()
        home.start().resume()
        idle()
        return device
    }

    fun pref(key: String, value: Any) = app.saveValueToSp(key, value)

    /** Moves a time stamp kept in [owner]'s field [name] back by [ms], as if that time had passed. */
    fun backdate(owner: Any, name: String, ms: Long) {
        // Walks up the superclass chain until a class declares the field, so a field declared in a
        // parent class is found too. A name that no class declares fails on c!!.
        var c: Class<*>? = owner.javaClass
        while (c != null && c.declaredFields.none { it.name == name }) c = c.superclass
        val f = c!!.getDeclaredField(name).apply { isAccessible = true }
        // For example, backdate(fragment, "ecgLastTime", 61_000) makes that stamp 61 s older.
        f.setLong(owner, f.getLong(owner) - ms)
    }
}
