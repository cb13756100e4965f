/*
 * Shows one family member's health history as a calendar above a tab pager of measurement
 * categories. Days that have records are marked on the calendar, and the selected day's readings
 * go to the current tab's fragment. Two strings drive every request. shownMonth feeds the
 * per-category date queries, whose callbacks set the calendar marks. selectedDay feeds the
 * per-category data queries. Switching tabs reruns both queries for the new category, changing
 * month reruns the date query, and picking a day reruns the data query. Results come back through
 * the view model's LiveData, and the observers pass them to whichever page is current when they
 * arrive.
 */
package com.telravex.healthcheck.mine.activity

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.databinding.ActivityUserHistoryBinding
import com.telravex.healthcheck.login.vm.EquipmentViewModel
import com.telravex.healthcheck.mine.adapter.HistoryFragmentAdapter
import com.telravex.healthcheck.mine.adapter.titles
import com.telravex.healthcheck.mine.fragment.HistoryFragment
import com.telravex.healthcheck.util.ViewPager2Helper
import com.telravex.healthcheck.view.calendar.MeiZuMonthView
import com.telravex.healthcheck.view.calendar.MeizuWeekView
import java.text.DateFormat
import java.text.SimpleDateFormat
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The activity is its own calendar select and month-change listener; setUpCalendarView registers
 * it for both.
 */
class UserHistoryActivity : BaseActivity<ActivityUserHistoryBinding>(),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnMonthChangeListener {
    private val vm by viewModels<EquipmentViewModel>()
    /**
     * Passed unchanged as subId to every date and data request; it stays -1 only when the intent
     * has no "bundle" extra.
     */
    private var id = -1
    /**
     * Both formats stay null until initTimeFormat runs; while dayFormat is null, getSchemeData
     * returns no marks and onCalendarSelect returns early.
     */
    private var dayFormat: SimpleDateFormat? = null
    private var monthFormat: SimpleDateFormat? = null
    /**
     * Zero-padded "yyyy-MM", so month 4 is written as "-04"; it changes only in init and
     * onMonthChange.
     */
    private var shownMonth = ""
    /**
     * Zero-padded "yyyy-MM-dd"; it starts as today and changes only when a day is selected.
     */
    private var selectedDay = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_user_history
    }

    /**
     * Order matters here: the formats must exist before any calendar callback can format or parse,
     * and the pager and tabs must exist before the first date query reads the current item. The
     * first query passes page 0 because the pager starts on its first page.
     */
    override fun init() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.toolbar)
        immersionBar.init()
        binding.toolbar.setNavigationOnClickListener {
            //返回按钮监听
            this.onBackPressed()
        }
        // With no bundle, relationship is null, name is empty, id is -1 and sex is -1. With a
        // bundle that lacks a key, Bundle.getInt returns 0 for that key instead.
        val relationship = intent.getBundleExtra("bundle")?.getInt("relationship")
        val name = intent.getBundleExtra("bundle")?.getString("name")
        id = intent.getBundleExtra("bundle")?.getInt("id") ?: -1
        val sex = intent.getBundleExtra("bundle")?.getInt("sex") ?: -1
        // Only sex 0 picks the man icon; every other value, including the -1 fallback, gets the
        // woman icon.
        if (sex == 0) {
            binding.userImg.load(R.drawable.icon_man)
        } else {
            binding.userImg.load(R.drawable.icon_woman)
        }
        initTimeFormat()
        binding.name.text = getString(R.string.history_name, getRelationship(relationship), name?:"")
        initViewPager()
        setUpCalendarView()
        val curYear = binding.calendar.curYear
        val curMonth = binding.calendar.curMonth
        val curDay = binding.calendar.curDay
        // Pads single digits so the strings match dayFormat and monthFormat output: month 3 gives
        // "03", while 12 stays "12".
        val sMonth = if (curMonth < 10) {
            "0$curMonth"
        } else {
            curMonth.toString()
        }
        val sDay = if (binding.calendar.curDay < 10) {
            "0$curDay"
        } else {
            curDay.toString()
        }
        // These match the formatter patterns, so the first requests and later event-driven
        // requests send the same shapes.
        shownMonth = "$curYear-$sMonth"
        selectedDay = "$curYear-$sMonth-$sDay"
        getTimeDate(0, id, shownMonth)
        observerEcgData()
        observerTempData()
        observerBloodO2Data()
        observerBpData()
    }

    private fun initTimeFormat() {
        // getInstance gives a default-locale formatter whose pattern is then replaced. Both
        // formatters use the default time zone when formatting and parsing.
        dayFormat = DateFormat.getInstance() as SimpleDateFormat
        dayFormat?.applyPattern("yyyy-MM-dd")
        monthFormat = DateFormat.getInstance() as SimpleDateFormat
        monthFormat?.applyPattern("yyyy-MM")
    }

    /**
     * Codes 0 to 4 map to fixed labels. Null or any other code gives an empty label, so the name
     * string still builds.
     */
    private fun getRelationship(relationship: Int?): String {
        if (relationship == null) {
            return ""
        }
        return when (relationship) {
            0 -> {
                "本人"
            }
            1 -> {
                "父亲"
            }
            2 -> {
                "母亲"
            }
            3 -> {
                "配偶"
            }
            4 -> {
                "其他"
            }
            else -> {
                ""
            }
        }
    }

    private fun setUpCalendarView() {
        val calendarView = binding.calendar
        calendarView.setOnlyCurrentMode()
        calendarView.setMonthView(MeiZuMonthView::class.java) //设置月视图的模式

        calendarView.setWeekView(MeizuWeekView::class.java) //设置周视图的模式

        calendarView.setOnCalendarSelectListener(this)
        calendarView.setOnMonthChangeListener(this)
        // The header is filled once from the initial selection; onMonthChange keeps it current
        // after that.
        val calendar = binding.calendar.getSelectedCalendar()
        binding.yearMonth.text = getString(R.string.year_month,calendar.year,calendar.month)
    }

    private fun initViewPager() {
        initTab()
        binding.vp.adapter = HistoryFragmentAdapter(supportFragmentManager, lifecycle)
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // on every tab switch.
        binding.vp.offscreenPageLimit = 5
        binding.vp.setNestedScrollingEnabled(false)
        ViewPager2Helper.bind(binding.tab, binding.vp)
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // A new tab needs its own marked days for the shown month (shownMonth) and its own data
            // for the selected day (selectedDay).
            override fun onPageSelected(position: Int) {
                getTimeDate(binding.vp.currentItem, id, shownMonth)
                log(msg = "这里的时间是：$selectedDay")
                getData(position, id, selectedDay)
            }
        })
    }

    private fun initTab() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Tab index i moves the pager to page i (see the click listener below), so the
                // titles must line up with the pager's page order.
                return titles.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.gray2)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.history_tab_normal)
                simplePagerTitleView.text = context.getString(titles[index])
                simplePagerTitleView.setOnClickListener { binding.vp.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator()
                indicator.setColors(ContextCompat.getColor(context, R.color.color_member_man))
                return indicator
            }
        }
        binding.tab.navigator = commonNavigator
    }

    /**
     * Taps outside the calendar's range do nothing.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    //时间选择 年月日：
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        // A null calendar is ignored. If dayFormat is null, the method returns before changing
        // selectedDay.
        if (calendar != null) {
            selectedDay = dayFormat?.format(calendar.timeInMillis) ?: return
            // Only the current tab's category is reloaded for the new day; other tabs reload when
            // they are selected.
            getData(binding.vp.currentItem, id, selectedDay)
        }
    }

    /**
     * Page indices 0 to 4 map to temperature, ECG, blood O2, blood pressure and belt. Any other
     * index sends no request. Note that getTempData takes time first and id second, unlike the
     * others.
     */
    private fun getData(currentItem: Int, id: Int, currentTime: String) {
        when (currentItem) {
            0 -> {
                getTempData(currentTime, id)
            }
            1 -> {
                getEcgData(currentTime, id)
            }
            2 -> {
                getBloodO2Data(currentTime, id)
            }
            3 -> {
                getBpData(currentTime, id)
            }
            4 -> {
                getBeltData(currentTime, id)
            }

        }
    }

    private fun getBeltData(currentTime: String, id: Int) {
        vm.getBeltHistory(id, currentTime) {
        }
    }

    //年月切换
    override fun onMonthChange(year: Int, month: Int) {
        // Only the date marks are reloaded for the new month; selectedDay keeps its old value.
        binding.yearMonth.text = getString(R.string.year_month,year, month)
        // Pads the month the same way init does: month 7 gives "-07", month 10 gives "-10".
        shownMonth = if (month < 10) {
            "$year" + "-0$month"
        } else {
            "$year-$month"
        }
        getTimeDate(binding.vp.currentItem, id, shownMonth)
    }

    /**
     * Uses the same index-to-category mapping as getData. Each branch's callback replaces the
     * calendar marks with that category's dates for the given month.
     */
    private fun getTimeDate(currentItem: Int, subId: Int, time: String) {
        when (currentItem) {
            0 -> {
                getTempDate(subId, time)
            }
            1 -> {
                getEcgDate(subId, time)
            }
            2 -> {
                getBloodO2Date(subId, time)
            }
            3 -> {
                getBloodPressHistoryTime(subId, time)
            }
            4 -> {
                getBeltDate(subId, time)
            }
        }
    }

    private fun getTempDate(subId: Int, time: String) {
        vm.getTemperatureHistoryTime(
            subId,
            time
        ) {
            // The list is read from the view model only once the request's callback runs. If it is
            // null, an empty list turns into an empty map, so setSchemeDate receives no marks.
            val tempTimeList = vm.tempTimeList.value
            val schemeDate = getSchemeData(tempTimeList ?: arrayListOf())
            binding.calendar.setSchemeDate(schemeDate)
        }
    }

    private fun getEcgDate(subId: Int, time: String) {
        vm.getHeartHistoryTime(
            subId,
            time
        ) {
            val ecgTimeList = vm.ecgTimeList.value
            val schemeDate = getSchemeData(ecgTimeList ?: arrayListOf())
            binding.calendar.setSchemeDate(schemeDate)
        }
    }

    private fun getBloodO2Date(subId: Int, time: String) {
        vm.getBloodO2HistoryTime(
            subId,
            time
        ) {
            val o2TimeList = vm.o2TimeList.value
            val schemeDate = getSchemeData(o2TimeList ?: arrayListOf())
            binding.calendar.setSchemeDate(schemeDate)
        }
    }

    private fun getBeltDate(subId: Int, time: String) {
        vm.getBeltHistoryTime(
            subId,
            time
        ) {
            val beltTimeList = vm.beltTimeList.value
            val schemeDate = getSchemeData(beltTimeList ?: arrayListOf())
            binding.calendar.setSchemeDate(schemeDate)
        }
    }

    private fun getBloodPressHistoryTime(subId: Int, time: String) {
        vm.getBloodPressHistoryTime(
            subId,
            time
        ) {
            val bpTimeList = vm.bpTimeList.value
            val schemeDate = getSchemeData(bpTimeList ?: arrayListOf())
            binding.calendar.setSchemeDate(schemeDate)
        }
    }

    /**
     * Turns "yyyy-MM-dd" strings into library calendar marks by parsing each string to a date,
     * then rebuilding it with a 1-based month. A string that does not match the pattern makes
     * parse throw a ParseException, which leaves the loop and this method.
     */
    private fun getSchemeData(dateList: List<String>): Map<String, Calendar> {
        //dayFormat.parse(日期字符串) 会解析成date对象，再转成日历标记（设置日期加点）
        if (dayFormat == null) {
            return emptyMap()
        }
        if (dateList.isEmpty()) {
            return emptyMap()
        }
        // A LinkedHashMap keeps the list order; a repeated date overwrites the same entry, so each
        // day is marked once.
        val calendarMap = LinkedHashMap<String, Calendar>()
        for (date in dateList) {
            // The elvis only fires when dayFormat is null; parse itself throws rather than
            // returning null.
            val parsedDate = dayFormat?.parse(date) ?: continue
            val instance = java.util.Calendar.getInstance()
            instance.time = parsedDate
            val year = instance.get(java.util.Calendar.YEAR)
            val month =
                instance.get(java.util.Calendar.MONTH) + 1 //java.util.Calendar.MONTH取出的月份会比正常月份小一个月，所以要+1
            val day = instance.get(java.util.Calendar.DAY_OF_MONTH)
            // The key is the text of a calendar built from the same year, month and day, so equal
            // dates always produce the same key.
            calendarMap[addCalendar(year, month, day).toString()] = addCalendar(year, month, day)
        }
        return calendarMap
    }

    //添加小圆点日历
    private fun addCalendar(year: Int, month: Int, day: Int): Calendar {
        // Only the date fields and the mark color are set; every other calendar field keeps its
        // default.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = -1 //标记颜色

        return calendar
    }

    /**
     * These only start the data requests. The readings reach the pages through the LiveData
     * observers registered in init.
     */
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
        // The blood pressure request passes an empty callback; its result is handled only by the
        // bpData observer.
        vm.getBloodPressHistory(id, currentTime) {
        }
    }

    private fun observerTempData() {
        // Null values are skipped. The fragment is looked up by the tag "f" plus the current page
        // index, and it is refreshed only if it is a HistoryFragment. A missing maximum
        // temperature or count is sent as 0.
        vm.tempData.observe(this) {
            if (it != null) {
                if (binding.vp.adapter != null) {
                    val adapter = binding.vp.adapter as HistoryFragmentAdapter
                    val fragment = adapter.manager.findFragmentByTag("f${binding.vp.currentItem}")
                    if (fragment is HistoryFragment) {
                        fragment.refreshTempData(
                            it,
                            vm.maxTem.value ?: 0f,
                            vm.maxTemTimes.value ?: 0
                        )
                    }
                }
            }
        }

    }

    private fun observerEcgData() {
        // Same lookup as the temperature observer. Each missing heart and breathing extreme is
        // sent as 0.
        vm.heartData.observe(this) {
            if (it != null) {
                if (binding.vp.adapter != null) {
                    val adapter = binding.vp.adapter as HistoryFragmentAdapter
                    val fragment = adapter.manager.findFragmentByTag("f${binding.vp.currentItem}")
                    if (fragment is HistoryFragment) {
                        fragment.refreshEcgData(
                            it,
                            vm.maxHeart.value ?: 0,
                            vm.minHeart.value ?: 0,
                            vm.maxbr.value ?: 0,
                            vm.minbr.value ?: 0
                        )
                    }
                }
            }
        }
    }

    private fun observerBloodO2Data() {
        // Same lookup again, but the nullable blood O2 and pulse extremes are passed on as they
        // are, with no 0 fallback.
        vm.bloodO2Data.observe(this) {
            if (it != null) {
                if (binding.vp.adapter != null) {
                    val adapter = binding.vp.adapter as HistoryFragmentAdapter
                    val fragment = adapter.manager.findFragmentByTag("f${binding.vp.currentItem}")
                    if (fragment is HistoryFragment) {
                        fragment.refreshBloodO2Data(
                            it,
                            vm.minPO2.value,
                            vm.maxBloodHR.value,
                            vm.minBloodHR.value,
                        )
                    }
                }
            }
        }
    }

    private fun observerBpData() {
        // Same lookup. The current and daily average blood pressure values are passed as they are
        // and may be null.
        vm.bpData.observe(this) {
            if (it != null) {
                if (binding.vp.adapter != null) {
                    val adapter = binding.vp.adapter as HistoryFragmentAdapter
                    val fragment = adapter.manager.findFragmentByTag("f${binding.vp.currentItem}")
                    if (fragment is HistoryFragment) {
                        fragment.refreshBpData(
                            it,
                            vm.currentBp.value,
                            vm.dayAvBp.value,
                        )
                    }
                }
            }
        }
    }

}
