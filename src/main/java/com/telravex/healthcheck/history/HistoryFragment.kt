/*
 * Shows one family member's health history as a month calendar above a row of tabs (temperature,
 * ECG, blood oxygen, blood pressure, belt). init reads the current member from shared preferences,
 * then builds the tabs, pager and calendar and requests the current month's dates for tab 0. Two
 * pieces of state drive every request: shownMonth, which picks the month whose dates with records
 * become calendar markers, and selectedDay, which picks the day whose readings are loaded. A month
 * change, a day tap or a tab switch goes through getTimeDate or getData to the EquipmentViewModel,
 * whose LiveData observers pass the results on to the child fragment of the open tab.
 */
package com.telravex.healthcheck.history

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseFragment
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.base.showToast
import com.telravex.healthcheck.databinding.FragmentUserHistoryBinding
import com.telravex.healthcheck.login.vm.EquipmentViewModel
import com.telravex.healthcheck.mine.adapter.HistoryFragmentAdapter
import com.telravex.healthcheck.mine.adapter.titles
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.util.ViewPager2Helper
import com.telravex.healthcheck.view.calendar.MeiZuMonthView
import com.telravex.healthcheck.view.calendar.MeizuWeekView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HistoryFragment : BaseFragment<FragmentUserHistoryBinding>(),
    CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    /**
     * Both formats stay null until initTimeFormat runs in init, so the day and marker code here
     * only works once init has got past loading the member.
     */
    private var dayFormat: SimpleDateFormat? = null
    private var monthFormat: SimpleDateFormat? = null
    private val vm: EquipmentViewModel by viewModels()
    /**
     * Stays -1 until a member is loaded; updateData uses -1 to mean nothing is loaded yet.
     */
    private var userId = -1
    /**
     * Holds the shown month as "yyyy-MM", for example "-07" at its end for July; each marker
     * request for a tab uses it.
     */
    private var shownMonth = ""
    /**
     * Holds the selected day as "yyyy-MM-dd"; when the tab changes, it reloads that day's readings
     * for the new tab.
     */
    private var selectedDay = ""

    override fun getLayoutId(): Int = R.layout.fragment_user_history

    override fun init(view: View) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(fmBinding.toolbar)
        immersionBar.init()

        // Requires "current_user" to hold MemberBean JSON; without it the page stays empty.
        val userStr = context?.getValueFromSp(key = "current_user", default = "")
        // If parsing gives null, init returns before the tabs, calendar and observers are set up,
        // so userId stays -1.
        val memberBean = Gson().fromJson(userStr, MemberBean::class.java) ?: return

        val relationship = memberBean.relationship
        val userName = memberBean.userName

        userId = memberBean.id

        // Only sex 0 gets the man icon; any other value gets the woman icon.
        if (memberBean.sex == 0) {
            fmBinding.userImg.load(R.drawable.icon_man)
        } else {
            fmBinding.userImg.load(R.drawable.icon_woman)
        }

        initTimeFormat()

        fmBinding.name.text = getString(R.string.history_name, getRelationship(relationship), userName)

        initViewPager()
        setUpCalendarView()
        handleStatus()
        val year = fmBinding.calendar.curYear
        val month = fmBinding.calendar.curMonth
        val day = fmBinding.calendar.curDay
        // Zero-pads to two digits so the strings match the "yyyy-MM" and "yyyy-MM-dd" forms the
        // formats produce: month 7 and day 15 give shownMonth ending "-07" and selectedDay ending
        // "-07-15".
        val monthStr = if (month < 10) "0$month" else "$month"
        val dayStr = if (fmBinding.calendar.curDay < 10) "0$day" else "$day"
        shownMonth = "$year-$monthStr"
        selectedDay = "$year-$monthStr-$dayStr"
        // Position 0 is the first tab, so the first marker request is for the temperature dates.
        // Observers are registered after it, and LiveData still hands them the latest value once
        // they are attached.
        getTimeDate(0, userId, shownMonth)
        observerEcgData()
        observerTempData()
        observerBloodO2Data()
        observerBpData()
    }

    private fun initTimeFormat() {
        // applyPattern replaces the locale's default pattern, so dayFormat both formats selected
        // days and parses the date strings from the server in getSchemeData.
        dayFormat = DateFormat.getInstance() as SimpleDateFormat
        dayFormat!!.applyPattern("yyyy-MM-dd")

        monthFormat = DateFormat.getInstance() as SimpleDateFormat
        monthFormat!!.applyPattern("yyyy-MM")
    }

    /**
     * Maps relationship codes 0 to 4 to the label placed before the user name; null or any other
     * code gives an empty label.
     */
    private fun getRelationship(relationship: Int?): String {
        return when (relationship) {
            0 -> "本人"
            1 -> "父亲"
            2 -> "母亲"
            3 -> "配偶"
            4 -> "其他"
            else -> ""
        }
    }

    private fun setUpCalendarView() {
        fmBinding.calendar.let {
            it.setOnlyCurrentMode()
            it.setMonthView(MeiZuMonthView::class.java)
            it.setWeekView(MeizuWeekView::class.java)
            it.setOnCalendarSelectListener(this)
            it.setOnMonthChangeListener(this)

            // Sets the header once from the starting selection; after that onMonthChange keeps it
            // current.
            val selectedCalendar = fmBinding.calendar.selectedCalendar
            fmBinding.yearMonth.text = getString(R.string.year_month, selectedCalendar.year,
                selectedCalendar.month
            )
        }
    }

    private fun initViewPager() {
        initTab()

        val historyFragmentAdapter = HistoryFragmentAdapter(
            childFragmentManager,
            lifecycle
        )
        fmBinding.vp.adapter = historyFragmentAdapter
        // Page limit 5 lets ViewPager2 keep the neighbouring pages alive, so the observers can
        // usually find the open tab's fragment by its tag.
        fmBinding.vp.offscreenPageLimit = 5
        fmBinding.vp.isNestedScrollingEnabled = false

        // Links the indicator to the pager so that swiping moves the tab highlight; the click
        // listener in getTitleView does the reverse.
        ViewPager2Helper.bind(fmBinding.tab, fmBinding.vp)

        fmBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each tab has its own set of dates with records, so a tab switch reloads the month
                // markers (shownMonth) and the selected day's data (selectedDay) for the new tab.
                getTimeDate(fmBinding.vp.currentItem, userId, shownMonth)
                log(msg = "这里的时间是：$selectedDay")
                getData(position, userId, selectedDay)
            }
        })
    }

    private fun initTab() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.gray2)
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.history_tab_normal)
                simplePagerTitleView.text = context.getString(titles[index])
                simplePagerTitleView.setOnClickListener { fmBinding.vp.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
                linePagerIndicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator()
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.indicator_green))
                return linePagerIndicator
            }
        }
        fmBinding.tab.navigator = commonNavigator
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * A null calendar is ignored. The formatted day is stored before the fetch so that a later tab
     * switch asks for the same day.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        calendar?.apply {
            selectedDay = dayFormat!!.format(timeInMillis)
            getData(fmBinding.vp.currentItem, userId, selectedDay)
        }
    }

    /**
     * The positions must follow the same tab order as getTimeDate: 0 temperature, 1 ECG, 2 blood
     * oxygen, 3 blood pressure, 4 belt. Any other position sends no request.
     */
    private fun getData(currentItem: Int, id: Int, currentTime: String) {
        when (currentItem) {
            0 -> getTempData(currentTime, id)
            1 -> getEcgData(currentTime, id)
            2 -> getBloodO2Data(currentTime, id)
            3 -> getBpData(currentTime, id)
            4 -> getBeltData(currentTime, id)
        }
    }

    private fun getBeltData(currentTime: String, id: Int) {
        vm.getBeltHistory(id, currentTime) {
        }
    }

    override fun onMonthChange(year: Int, month: Int) {
        fmBinding.yearMonth.text = getString(R.string.year_month, year, month)

        // Builds the same "yyyy-MM" form as init: month 4 gives "-04" and month 11 gives "-11".
        shownMonth = "$year" + if (month < 10) "-0$month" else "-$month"
        getTimeDate(fmBinding.vp.currentItem, userId, shownMonth)
    }

    /**
     * Each branch asks the view model for the tab's dates with records in the given month. In its
     * callback it turns that view model's list into markers and replaces all markers on the
     * calendar, so the last reply to arrive decides which tab's dates are shown.
     */
    private fun getTimeDate(currentItem: Int, subId: Int, time: String) {
        when (currentItem) {
            0 -> getTempDate(subId, time)
            1 -> getEcgDate(subId, time)
            2 -> getBloodO2Date(subId, time)
            3 -> getBloodPressHistoryTime(subId, time)
            4 -> getBeltDate(subId, time)
        }
    }

    private fun getTempDate(subId: Int, time: String) {
        vm.getTemperatureHistoryTime(subId, time) {
            // A null list is treated as empty, which clears the markers.
            val schemeDate = getSchemeData(vm.tempTimeList.value ?: arrayListOf())
            fmBinding.calendar.setSchemeDate(schemeDate)
        }
    }

    private fun getEcgDate(subId: Int, time: String) {
        vm.getHeartHistoryTime(subId, time) {
            val schemeDate = getSchemeData(vm.ecgTimeList.value ?: arrayListOf())
            fmBinding.calendar.setSchemeDate(schemeDate)
        }
    }

    private fun getBloodO2Date(subId: Int, time: String) {
        vm.getBloodO2HistoryTime(subId, time) {
            val schemeDate = getSchemeData(vm.o2TimeList.value ?: arrayListOf())
            fmBinding.calendar.setSchemeDate(schemeDate)
        }
    }

    private fun getBeltDate(subId: Int, time: String) {
        vm.getBeltHistoryTime(subId, time) {
            val schemeDate = getSchemeData(vm.beltTimeList.value ?: arrayListOf())
            fmBinding.calendar.setSchemeDate(schemeDate)
        }
    }

    private fun getBloodPressHistoryTime(subId: Int, time: String) {
        vm.getBloodPressHistoryTime(subId, time) {
            val schemeDate = getSchemeData(vm.bpTimeList.value ?: arrayListOf())
            fmBinding.calendar.setSchemeDate(schemeDate)
        }
    }

    /**
     * Turns "yyyy-MM-dd" strings into calendar markers keyed by each marker's toString. A date
     * listed twice yields the same key, so it gives one entry. An empty list or an unset dayFormat
     * gives an empty map, which clears all markers.
     */
    private fun getSchemeData(times: List<String>): Map<String, Calendar> {
        val map: MutableMap<String, Calendar> = LinkedHashMap()
        if (dayFormat == null) return map
        if (times.isEmpty()) return map
        for (time in times) {
            val date: Date = dayFormat!!.parse(time) ?: continue

            // The Date is passed through java.util.Calendar only to read its year, month and day
            // in the default time zone.
            val calendar = java.util.Calendar.getInstance().apply { setTime(date) }

            val year = calendar.get(java.util.Calendar.YEAR)
            // java.util.Calendar months start at 0, so January 0 becomes 1 for the marker.
            val month = calendar.get(java.util.Calendar.MONTH) + 1
            val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
            // Builds two equal markers, one for the key and one for the value.
            map[getSchemeCalendar(year, month, day).toString()] =
                getSchemeCalendar(year, month, day)
        }
        return map
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = -1
        return calendar
    }

    private fun getTempData(time: String, subId: Int) {
        vm.getTempData(subId, time)
    }

    private fun getBloodO2Data(currentTime: String, id: Int) {
        vm.getBloodO2Data(id, currentTime)
    }

    private fun getEcgData(currentTime: String, id: Int) {
        vm.getHeartData(id, currentTime)
    }

    private fun getBpData(currentTime: String, id: Int) {
        vm.getBloodPressHistory(id, currentTime) {
        }
    }

    private fun observerTempData() {
        // The existing comment explains the tag. Data reaches the page only if the open tab's
        // fragment exists and is the mine.fragment HistoryFragment; otherwise the update is
        // dropped. A missing maximum or its time is passed as 0.
        vm.tempData.observe(this) {
            it?.apply {
                // pages of the ViewPager2 adapter are tagged "f" + item position
                val fragment =
                    fmBinding.vp.adapter?.let<RecyclerView.Adapter<*>, Fragment?> { adapter ->
                        (adapter as HistoryFragmentAdapter).manager.findFragmentByTag(
                            "f" + fmBinding.vp.currentItem
                        )
                    }
                if (fragment is com.telravex.healthcheck.mine.fragment.HistoryFragment) {
                    val maxTemp = vm.maxTem.value ?: 0.0f
                    val maxTempTime = vm.maxTemTimes.value ?: 0
                    fragment.refreshTempData(it, maxTemp, maxTempTime)
                }
            }
        }
    }

    private fun observerEcgData() {
        vm.heartData.observe(this) {
            it?.apply {
                val fragment =
                    fmBinding.vp.adapter?.let<RecyclerView.Adapter<*>, Fragment?> { adapter ->
                        (adapter as HistoryFragmentAdapter).manager.findFragmentByTag(
                            "f" + fmBinding.vp.currentItem
                        )
                    }
                if (fragment is com.telravex.healthcheck.mine.fragment.HistoryFragment) {
                    // Each missing heart-rate or br bound is passed as 0, so the page always gets
                    // four numbers.
                    val maxHR = vm.maxHeart.value ?: 0
                    val minHR = vm.minHeart.value ?: 0
                    val maxBr = vm.maxbr.value ?: 0
                    val minBr = vm.minbr.value ?: 0
                    fragment.refreshEcgData(it, maxHR, minHR, maxBr, minBr)
                }
            }
        }
    }

    private fun observerBloodO2Data() {
        vm.bloodO2Data.observe(this) {
            it?.apply {
                val fragment =
                    fmBinding.vp.adapter?.let<RecyclerView.Adapter<*>, Fragment?> { adapter ->
                        (adapter as HistoryFragmentAdapter).manager.findFragmentByTag(
                            "f" + fmBinding.vp.currentItem
                        )
                    }
                if (fragment is com.telravex.healthcheck.mine.fragment.HistoryFragment)
                // The oxygen and heart-rate bounds are passed as they are, which may include
                // nulls.
                fragment.refreshBloodO2Data(it, vm.minPO2.value, vm.maxBloodHR.value, vm.minBloodHR.value)
            }
        }
    }

    private fun observerBpData() {
        vm.bpData.observe(this) {
            it?.apply {
                val fragment =
                    fmBinding.vp.adapter?.let<RecyclerView.Adapter<*>, Fragment?> { adapter ->
                        (adapter as HistoryFragmentAdapter).manager.findFragmentByTag(
                            "f" + fmBinding.vp.currentItem
                        )
                    }
                if (fragment is com.telravex.healthcheck.mine.fragment.HistoryFragment) {
                    // Both values may be null when the view model has not set them.
                    val currentBp = vm.currentBp.value
                    val dayAvBp = vm.dayAvBp.value
                    fragment.refreshBpData(it, currentBp, dayAvBp)
                }
            }
        }
    }

    companion object {
        val TAG = "HistoryFragment"
        /**
         * Takes no arguments; the fragment gets its member from shared preferences in init.
         */
        fun getInstance() =
            HistoryFragment()
    }

    private fun handleStatus() {
        // Each status message from the view model is shown as a toast while a context is attached.
        vm.status.observe(this) {
            context?.showToast(it)
        }
    }

    /**
     * Returns when no member is loaded. Otherwise it always reloads the temperature markers for
     * shownMonth, whatever tab is open. Only after those arrive does it request temperature
     * readings for selectedDay, so the markers are set before the readings.
     */
    fun updateData() {
        if (userId == -1) return
        vm.getTemperatureHistoryTime(userId, shownMonth) {
            val schemeDate = getSchemeData(vm.tempTimeList.value ?: arrayListOf())
            fmBinding.calendar.setSchemeDate(schemeDate)
            vm.getTempData(userId, selectedDay)
        }
    }
}
