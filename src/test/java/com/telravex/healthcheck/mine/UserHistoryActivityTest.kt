/*
 * Checks the member history screen, and the history tab on the home screen, against vitals seeded
 * through the repositories. seed logs in and adds one sub-account. It uploads temperatures for
 * today, another day this month and a day last month, plus heart, oxygen and pressure readings for
 * today only, and saves a high-temperature threshold of 38.0. Tests read calendar marks by drawing
 * the month grid onto a shadow canvas and mapping each drawn circle back to a day. They pick a day
 * with synthetic taps and read the per-vital page through its binding. The grid helpers assume
 * seven columns with weeks starting on Sunday.
 */
package com.telravex.healthcheck.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.history.HistoryFragment as HistoryTab
import com.telravex.healthcheck.home.HomeActivity
import com.telravex.healthcheck.login.PHONE
import com.telravex.healthcheck.login.remote.EquipmentRepository
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.mine.activity.UserHistoryActivity
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.mine.fragment.HistoryFragment
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.DeviceManager
import java.lang.ref.WeakReference
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas

@RunWith(RobolectricTestRunner::class)
class UserHistoryActivityTest : ScreenTest() {
    private val today: LocalDate = LocalDate.now()
    /**
     * other is day 1 or 2 and empty is day 3 or 4, chosen so neither ever equals today or each
     * other. For example, on the 1st, other is the 2nd and empty is the 3rd.
     */
    private val other = today.withDayOfMonth(if (today.dayOfMonth == 1) 2 else 1)
    private val empty = today.withDayOfMonth(if (today.dayOfMonth == 3) 4 else 3)
    /**
     * Day 10 of the previous month always exists and lies outside the shown month, so its mark
     * only appears after the swipe.
     */
    private val lastMonth = today.minusMonths(1).withDayOfMonth(10)
    private var subId = 0
    private lateinit var member: MemberBean

    /**
     * Turns a local date and time into epoch milliseconds in the device zone, the form the upload
     * calls take.
     */
    private fun at(day: LocalDate, hour: Int, minute: Int) =
        day.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Before
    fun seed() = runBlocking {
        val users = UserRepository(WeakReference(app))
        users.getVerifyCode(PHONE)
        users.loginWithVerifyCode(PHONE, server.code(PHONE))
        users.addSubAccount("Ann", 1, "1990-01-02", 2)
        member = users.getSubAccount().data.single()
        subId = member.id
        val repo = EquipmentRepository(WeakReference(app))
        // Today gets three readings, and only 38.5 exceeds the 38.0 threshold saved below. This
        // matches the later expectation of a count of 1 with 38.5 as the shown value.
        listOf(at(today, 8, 30) to 37.0f, at(today, 9, 5) to 38.5f, at(today, 10, 0) to 37.2f,
            at(other, 8, 0) to 36.8f, at(lastMonth, 9, 0) to 36.6f).forEach { (t, temp) ->
            assertTrue(repo.uploadTempData(subId, "T1", "0", t, temp, 80f).success)
        }
        // Two ECG uploads at 70 and 90 with 16 and 20 in the last argument give the heart tab its
        // expected minimum 70, maximum 90 and respiration maximum 20.
        repo.uploadEcgData(subId, "E1", at(today, 8, 30), 70, 16)
        repo.uploadEcgData(subId, "E1", at(today, 9, 0), 90, 20)
        // The oxygen tab's expected minimum 93% comes from the last string argument ("96" and
        // "93"). Its pulse maximum 80 comes from the fourth argument (72 and 80).
        repo.uploadBloodO2Data(subId, "O1", at(today, 8, 30), 72, 90, 1.5f, "96")
        repo.uploadBloodO2Data(subId, "O1", at(today, 9, 0), 80, 90, 1.5f, "93")
        // The daily figure expected later is 124/80: (128+121)/2 is 124.5 and (82+79)/2 is 80.5,
        // both shown without the fraction. The current value is expected to be the 08:30 reading,
        // 128/82.
        repo.uploadBloodPressMeasureData(subId, "P1", at(today, 8, 30), 128, 82, 66)
        assertTrue(repo.uploadBloodPressMeasureData(subId, "P1", at(today, 9, 0), 121, 79, 70).success)
        app.saveValueToSp("high_temp", 38.0f)
    }

    private fun open(): UserHistoryActivity {
        val intent = Intent(app, UserHistoryActivity::class.java)
            .putExtra("bundle", bundleOf("id" to subId, "name" to "Ann", "relationship" to 2, "sex" to 1))
        return Robolectric.buildActivity(UserHistoryActivity::class.java, intent).setup().get()
    }

    /**
     * Sends a down and an up at one point so the view sees a tap, then idles so any click handling
     * posted to the main looper runs.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, it, x, y, 0))
        }
        idle()
    }

    /**
     * Draws the view into a bitmap of its own size; the shadow canvas records each draw call for
     * marks and the chart checks to read back. The view must already be laid out, because
     * createBitmap rejects a zero width or height.
     */
    private fun draw(view: View): ShadowLegacyCanvas {
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        return Shadow.extract(canvas)
    }

    /** The days of the shown month that carry a mark (the grid draws a dot under each). */
    private fun marks(calendar: CalendarView, month: LocalDate): Set<Int> {
        val grid = calendar.getChildAt(0)
        val w = grid.width / 7f
        // Row height is the grid height over the number of week rows, which is the ceiling of
        // (leading blanks + days) / 7. For a 31-day month with 3 blanks, (3+31+6)/7 gives 5 rows.
        // A circle centred at 2.5w across and 1.5h down lands in row 1, column 2, so index 9 and
        // day 9 - 3 + 1 = 7.
        val h = grid.measuredHeight / ((firstCell(month) + month.lengthOfMonth() + 6) / 7)
        val canvas = draw(grid)
        return (0 until canvas.circlePaintHistoryCount).map { canvas.getDrawnCircle(it) }
            .map { (it.centerY / h).toInt() * 7 + (it.centerX / w).toInt() - firstCell(month) + 1 }.toSet()
    }

    /**
     * DayOfWeek.value runs from 1 for Monday to 7 for Sunday, so % 7 puts Sunday in column 0 and
     * Monday in column 1.
     */
    private fun firstCell(month: LocalDate) = month.withDayOfMonth(1).dayOfWeek.value % 7

    private fun choose(calendar: CalendarView, day: LocalDate) {
        val grid = calendar.getChildAt(0)
        // Cell index of the day, then a tap at the centre of that cell. For example, day 15 with 3
        // blanks gives i = 17, which is column 3, row 2.
        val i = firstCell(day) + day.dayOfMonth - 1
        val h = grid.measuredHeight / ((firstCell(day) + day.lengthOfMonth() + 6) / 7)
        tap(grid, (i % 7 + 0.5f) * grid.width / 7, (i / 7 + 0.5f) * h)
    }

    /**
     * FragmentStateAdapter tags each page "f" followed by its item id, which by default is the
     * position, so page i is found by that tag.
     */
    private fun page(activity: UserHistoryActivity, i: Int) =
        activity.supportFragmentManager.findFragmentByTag("f$i") as HistoryFragment

    /**
     * Depth-first search for the first TextView whose text matches exactly. It returns null when
     * none does, which the callers' !! turns into a failure.
     */
    private fun text(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) text(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun daysWithTemperatureAreMarkedAndAChosenDayIsCharted() {
        val activity = open()
        val calendar = activity.binding.calendar
        assertEquals("母亲：Ann", activity.binding.name.text.toString())
        // Only today and other should be marked: last month's reading falls outside the shown
        // month, and the empty day has no upload.
        until { marks(calendar, today) == setOf(today.dayOfMonth, other.dayOfMonth) }

        choose(calendar, today)
        val temp = page(activity, 0).fmBinding
        until { temp.times.text.toString() == "1次" }
        assertEquals("38.5℃", temp.bleTep.text.toString())
        val chart: LineChart = temp.chart
        assertEquals(3, chart.data.entryCount)
        // The clock is advanced three seconds before the tap. The tap at the chart's left edge is
        // expected to select the earliest entry, and the marker text is read only after a draw,
        // since the marker is filled while the chart draws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tap(chart, 0f, chart.height / 2f)
        draw(chart)
        val marker = chart.marker!!
        assertEquals("08:30", marker.findViewById<TextView>(R.id.time)!!.text.toString())
        assertEquals("蓝牙体温 37.0℃", marker.findViewById<TextView>(R.id.temp)!!.text.toString())

        // Choosing the day with no uploads must reset the count, the reading and the chart. The
        // chart's first drawn text is then its no-data message.
        choose(calendar, empty)
        until { temp.times.text.toString() == "0次" }
        assertEquals("---", temp.bleTep.text.toString())
        val drawn = draw(chart)
        assertEquals("暂无相关数据", drawn.getDrawnTextEvent(0).text)
    }

    @Test
    fun tabsSwitchTheVitalShownForTheChosenDay() {
        val activity = open()
        choose(activity.binding.calendar, today)
        // Tabs are found by their visible label, and each selects the page at the next position: 1
        // heart, 2 oxygen, 3 pressure.
        text(activity.binding.tab, "心率")!!.performClick()
        val heart = page(activity, 1).fmBinding
        until { heart.heartMaxBmp.text.toString() == "最高 90次/分" }
        assertEquals("最低 70次/分", heart.heartMinBmp.text.toString())
        assertEquals("最高 20次/分", heart.respirationMaxBmp.text.toString())
        // On the heart tab only today is marked, since ECG data exists for today alone, so the
        // marks follow the selected vital.
        assertEquals(setOf(today.dayOfMonth), marks(activity.binding.calendar, today))

        text(activity.binding.tab, "血氧")!!.performClick()
        val o2 = page(activity, 2).fmBinding
        until { o2.oximeterData.text.toString() == "最低 93%" }
        assertEquals("最高 80次/分", o2.oxHearMaxBmp.text.toString())

        text(activity.binding.tab, "血压")!!.performClick()
        val bp = page(activity, 3).fmBinding
        until { bp.dailyPress.text.toString() == "124/80 mmHg" }
        assertEquals("128/82 mmHg", bp.currentPress.text.toString())
        assertEquals(View.VISIBLE, bp.bloodPressureLayout.visibility)
    }

    @Test
    fun aMonthChangeReloadsTheMarks() {
        val activity = open()
        val calendar = activity.binding.calendar
        until { marks(calendar, today).isNotEmpty() }
        val grid = calendar.getChildAt(0)
        val t = SystemClock.uptimeMillis()
        // A horizontal drag from x 10 to 90% of the grid width, which the calendar treats as a
        // swipe back to the previous month; the header must then name that year and month.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to grid.width * 0.5f, MotionEvent.ACTION_UP to grid.width * 0.9f)
            .forEach { (action, x) -> grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action, x, 20f, 0)) }
        assertEquals("${lastMonth.year}年${lastMonth.monthValue}月", activity.binding.yearMonth.text.toString())
        // Only day 10 should be marked once the previous month is shown, so the marks must be
        // reloaded for it rather than kept from this month.
        until { marks(calendar, lastMonth) == setOf(10) }
    }

    @Test
    fun theHomeHistoryTabShowsTheCurrentMember() {
        // The home tab takes its member from the current_user preference, so the seeded member is
        // stored there as JSON before the screen is built.
        app.saveValueToSp("current_user", Gson().toJson(member))
        BleManager.init(app)
        DeviceManager.init(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Item 1 of the home pager holds the history tab, and the fragment manager is then
        // expected to contain exactly one of them.
        home.findViewById<ViewPager2>(R.id.vp)!!.currentItem = 1
        idle()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<HistoryTab>().single()
        val calendar = tab.fmBinding.calendar
        until { marks(calendar, today) == setOf(today.dayOfMonth, other.dayOfMonth) }
        choose(calendar, today)
        // Inside the tab, pages live in its child fragment manager and are picked by their
        // position argument; 0 is the temperature page.
        val temp = tab.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().first { it.arguments!!.getInt("position") == 0 }.fmBinding
        until { temp.times.text.toString() == "1次" }
        assertEquals("38.5℃", temp.bleTep.text.toString())
    }
}
