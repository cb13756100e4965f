/*
 * Shows one of four measurement histories (body temperature, heart rate with respiration, blood
 * oxygen with pulse, or blood pressure) on a single LineChart, chosen by the position argument
 * given to newInstance. init reads that position once, shows the matching header block and applies
 * the shared chart settings and then the settings for that kind. After that, callers push data
 * through the refresh method for the same kind, which builds or updates the chart data sets and
 * fills the header texts. Each set*Data method turns records into entries whose x is the list
 * index, labels the x axis with each record's hour:minute text, and reuses the chart's existing
 * data sets and marker on later calls. init must run before any refresh, because the refreshes
 * need fmBinding and simpleDateFormat to be ready.
 */
package com.telravex.healthcheck.mine.fragment

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseFragment
import com.telravex.healthcheck.base.result
import com.telravex.healthcheck.databinding.FragmentHistoryBinding
import com.telravex.healthcheck.mine.bean.BloodO2Entry
import com.telravex.healthcheck.mine.bean.BloodO2HistoryBean
import com.telravex.healthcheck.mine.bean.BloodPressureEntry
import com.telravex.healthcheck.mine.bean.BloodPressureHistory
import com.telravex.healthcheck.mine.bean.EcgEntry
import com.telravex.healthcheck.mine.bean.HeartHistoryBean
import com.telravex.healthcheck.mine.bean.TempEntry
import com.telravex.healthcheck.mine.bean.TemperatureHistory
import com.telravex.healthcheck.view.BloodO2MarkerView
import com.telravex.healthcheck.view.BloodPressureMarkerView
import com.telravex.healthcheck.view.BodyTempMarkerView
import com.telravex.healthcheck.view.EcgMarkerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Registers itself as the chart's value-selection listener in setNormalChart, but both callbacks
 * are empty, so a selection has no effect here beyond the chart's own highlight and marker.
 */
class HistoryFragment : BaseFragment<FragmentHistoryBinding>(), OnChartValueSelectedListener {
    /**
     * Kind of history shown: 0 temperature, 1 heart rate, 2 blood oxygen, 3 blood pressure. Any
     * other value shows no header and leaves the chart unconfigured. It is set once in init.
     */
    private var position: Int = -1
    /**
     * Parses createTime strings in the yyyy-MM-dd HH:mm:ss pattern. It is lateinit, so any
     * set*Data call before init fails.
     */
    private lateinit var simpleDateFormat: SimpleDateFormat

    companion object {
        /**
         * Stores the kind index in the arguments bundle so init can read it back, also after the
         * system recreates the fragment.
         */
        fun newInstance(position: Int): HistoryFragment {
            val fragment = HistoryFragment()
            fragment.arguments = bundleOf("position" to position)
            return fragment
        }
    }


    override fun init(view: View) {
        // Only a null arguments bundle throws. Bundle.getInt returns 0 when the key is absent,
        // which selects the temperature view.
        position = arguments?.getInt("position") ?: throw IllegalArgumentException("position值错误")
        //正常时间"yyyy-MM-dd HH:mm:ss"
        simpleDateFormat = SimpleDateFormat.getInstance() as SimpleDateFormat
        simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
        // Header first, then chart. Both switch on the same position, so the visible header and
        // the chart setup always belong to the same kind.
        switchShowHead(position)
        initLineChart(position)
    }

    private fun switchShowHead(position: Int) {
        // Hides all four blocks first, so exactly one stays visible for positions 0 to 3 and none
        // for any other value.
        hideHead()
        when (position) {
            0 -> { //体温
                fmBinding.bleLayout.visibility = android.view.View.VISIBLE
            }

            1 -> { //心率
                fmBinding.ecgStickersLayout.visibility = android.view.View.VISIBLE
            }

            2 -> { //血氧
                fmBinding.oximeterLayout.visibility = android.view.View.VISIBLE
            }

            3 -> {  //血压
                fmBinding.bloodPressureLayout.visibility = android.view.View.VISIBLE
            }
        }
    }

    private fun hideHead() {
        fmBinding.bleLayout.visibility = android.view.View.GONE
        fmBinding.ecgStickersLayout.visibility = android.view.View.GONE
        fmBinding.oximeterLayout.visibility = android.view.View.GONE
        fmBinding.bloodPressureLayout.visibility = android.view.View.GONE
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_history
    }

    /**
     * Returns true only when the scroll view sits at its top, that is, when its vertical offset is
     * exactly 0.
     */
    fun isScrollTop(): Boolean {
        return fmBinding.scrollView.computeVerticalScrollOffset() == 0
    }

//region 设置图表 折线图

    private fun initLineChart(position: Int) {
        // Each init*Chart calls setNormalChart first and then sets its own axis ranges, so the
        // per-kind settings win over the shared ones.
        when (position) {
            0 -> { //体温
                initBodyTemperatureChart()
            }

            1 -> { //心率
                initECGChart()
            }

            2 -> { //血氧
                initBloodOxChart()
            }

            3 -> {  //血压
                initBloodPressChart()
            }
        }
    }


    /**
     * 设置体温图表属性
     */


    private fun initBodyTemperatureChart() {
        // The x range 0..100 holds only until setBodyTempData gets a non-empty list and resizes it
        // to the record count. The y range 32..42 fixes the visible temperature band.
        val chart = fmBinding.chart
        setNormalChart(chart)
        //设置X轴
        val xAxis = chart.xAxis
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = 100f
        //设置Y轴
        val leftAxis = chart.axisLeft
        leftAxis.axisMinimum = 32f
        leftAxis.axisMaximum = 42f
        //绘制警戒线
        val warnLine = LimitLine(37.2f, "警告温度")
        warnLine.lineWidth = 1f
        warnLine.enableDashedLine(10f, 2f, 0f)
        warnLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM  //标签显示在右侧
        warnLine.textSize = 10f

        leftAxis.addLimitLine(warnLine)

        // The legend is turned off only for temperature, which draws a single series. The other
        // kinds leave it enabled.
        val legend = fmBinding.chart.legend
        legend.isEnabled = false
    }

    /**
     * 设置公共的图表属性
     */
    private fun setNormalChart(chart: LineChart) {
        // Shared setup for every kind: touch, drag and pinch zoom are on, double-tap zoom is off,
        // the x axis sits at the bottom without grid lines, and only the left y axis is drawn.
        chart.run {
            setTouchEnabled(true)  //可以直接交互
            // The fragment receives the selection callbacks, but both handlers below are empty.
            setOnChartValueSelectedListener(this@HistoryFragment)
            //设置所有使用手势的互动
            isDragEnabled = true
            //是否可以缩放
            setPinchZoom(true)
            //双击屏幕是否可以缩放
            isDoubleTapToZoomEnabled = false
            // This text is shown while chart.data is still null, that is, until the first refresh.
            setNoDataText("暂无相关数据")
            //隐藏x轴的网格线
            xAxis.setDrawGridLines(false)
            xAxis.textSize = 10f
            xAxis.textColor = Color.parseColor("#52C49D")
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            // Ten left-axis labels by default. initBloodPressChart raises this to 17 after this
            // call, so the order of the two calls matters.
            axisLeft.labelCount = 10 //设置绘制的y轴刻度系数
            //不绘制y轴轴线
            axisLeft.setDrawAxisLine(false)
            axisLeft.textSize = 10f
            axisLeft.textColor = Color.parseColor("#333333")
            //不显示右侧y轴
            axisRight.isEnabled = false

            //设置描述
            val description = Description()
            // An empty description text keeps the chart from drawing its default description
            // label.
            description.text = ""
            setDescription(description)
        }
    }

    /**
     * 设置体温折线图数据
     */
    private fun setBodyTempData(data: List<TemperatureHistory>) {
        // With an empty list the x range keeps its previous value (0..100 from init on first use)
        // and the data set gets no entries. For n records the axis spans 0..n while the points sit
        // at 0..n-1. For example, 5 records give points at x 0..4 on an axis of 0..5.
        val chart = fmBinding.chart
        if (data.isNotEmpty()) {
            chart.xAxis.axisMinimum = 0f
            chart.xAxis.axisMaximum = data.size.toFloat()
        }
        val entries: MutableList<Entry> = ArrayList()
        // The marker is created once and reused by later refreshes. It is bound to this chart so
        // it can place itself within the chart's bounds.
        if (chart.marker == null) {
            val markerView = BodyTempMarkerView(requireContext(), R.layout.mark_ble_temp)
            markerView.chartView = chart
            chart.marker = markerView
        }
        // Each record's list index becomes its x value, so points are evenly spaced whatever the
        // real time gap between measurements.
        for (i in data.indices) {
            val createTime = data[i].createTime
            // parse throws if createTime does not match the yyyy-MM-dd HH:mm:ss pattern, which
            // aborts the whole refresh.
            val date = simpleDateFormat.parse(createTime)
            date?.let {
                val calendar = Calendar.getInstance() // 获取一个日历对象
                calendar.time = date // 将Date对象设置到日历上
                // Here both hour and minute are zero-padded, so 9 h 5 min becomes 09:05. The other
                // kinds pad only the minute and show 9:05.
                val hour = calendar.get(Calendar.HOUR_OF_DAY).run {
                    if (this >= 10) {
                        "$this"
                    } else {
                        "0$this"
                    }
                }
                val minute = calendar.get(Calendar.MINUTE).run {
                    if (this >= 10) {
                        "$this"
                    } else {
                        "0$this"
                    }
                }
                val timeString = "$hour:$minute"
                val temperature = data[i].temperature
                entries.add(TempEntry(i.toFloat(), temperature, timeString, data[i]))
            }
        }

        // Labels an axis value by scanning the entries for one whose x equals it exactly and
        // returning that entry's data cast to String. Values that match no index fall back to the
        // base formatter. Each lookup is linear in the number of records.
        chart.xAxis.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                for (tempEntry in entries) {
                    if (tempEntry.x == value) {
                        return tempEntry.data as String
                    }
                }
                return super.getAxisLabel(value, axis)
            }
        }
        // The first call (no data yet) builds a new data set. Later calls replace the entries of
        // data set 0 in place and then notify the data set, the chart data and the chart, in that
        // order, so the chart recomputes its ranges before redrawing.
        val chartData = chart.data
        if (chartData == null || chartData.dataSetCount <= 0) {
            // 创建一个数据集,并给它一个类型
            val set = LineDataSet(entries, "蓝牙体温")
            //不显示空心圆
            set.setDrawCircleHole(false)
            //设置显示的颜色：如果要显示多条数据而不重叠，必须设置不同的颜色
            set.color = ContextCompat.getColor(requireContext(), R.color.indicator_green)
            //不绘制圆点
            set.setDrawCircles(false)
            //设置是否显示每个点的数据
            set.setDrawValues(false)
            //设置折线宽度
            set.lineWidth = 1f

            //设置显示ICON
            set.setDrawIcons(false)


            // 创建一个数据集的数据对象
            val lineData = LineData(set)

            // 设置数据
            chart.data = lineData
        } else {
            val dataSetByIndex = chartData.getDataSetByIndex(0)
            if (dataSetByIndex != null) {
                val set = dataSetByIndex as LineDataSet
                set.values = entries
                set.notifyDataSetChanged()
            }
            chartData.notifyDataChanged()
            chart.notifyDataSetChanged()
        }
        // invalidate redraws, and animateX replays the line from left to right over 2000 ms on
        // every refresh.
        chart.invalidate()
        //图表动画
        chart.animateX(2000)
    }

    /**
     * 设置动态心率图
     */
    private fun initECGChart() {
        // Heart rate and respiration share the left axis, fixed at 0..150. The legend draws a
        // circle for each of the two series.
        val chart = fmBinding.chart
        setNormalChart(chart)
        //设置X轴
        chart.xAxis.axisMinimum = 0f
        chart.xAxis.axisMaximum = 100f
        //设置Y轴
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.axisMaximum = 150f
        val legend: Legend = fmBinding.chart.legend
        legend.form = Legend.LegendForm.CIRCLE
    }

    /**
     * 设置心率折线图
     */
    private fun setEcgData(data: List<HeartHistoryBean>) {
        val chart = fmBinding.chart
        if (data.isNotEmpty()) {
            chart.xAxis.axisMinimum = 0f
            chart.xAxis.axisMaximum = data.size.toFloat()
        }
        if (chart.marker == null) {
            val markerView = EcgMarkerView(requireContext(), R.layout.mark_ecg)
            markerView.chartView = chart
            chart.marker = markerView
        }
        // Both series use the same index as x, so the heart rate point and the avRR point of one
        // record line up vertically.
        val heartEntries: MutableList<Entry> = ArrayList()
        val rrEntries: MutableList<Entry> = ArrayList()
        for (i in data.indices) {
            val createTime = data[i].createTime
            val date = simpleDateFormat.parse(createTime)
            date?.let {
                val calendar = Calendar.getInstance() // 获取一个日历对象
                calendar.time = date // 将Date对象设置到日历上
                // Only the minute is zero-padded, so 9 h 5 min gives 9:05.
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE).run {
                    if (this >= 10) {
                        "$this"
                    } else {
                        "0$this"
                    }
                }
                val timeString = "$hour:$minute"
                heartEntries.add(EcgEntry(i.toFloat(), data[i].heartRate, timeString, data[i]))
                rrEntries.add(EcgEntry(i.toFloat(), data[i].avRR, timeString, data[i]))
            }
        }
        // Labels come from heartEntries only. rrEntries share the same x values and time strings,
        // so one list is enough.
        chart.xAxis.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                for (entry in heartEntries) {
                    if (entry.x == value) {
                        return entry.data as String
                    }
                }
                return super.getAxisLabel(value, axis)
            }
        }
        val chartData = chart.data
        // Data set 0 is heart rate and data set 1 is respiration. The update branch relies on the
        // order set by LineData(heartSet, rrSet).
        if (chartData == null || chartData.dataSetCount <= 0) {
            //1、设置曲线值
            val heartSet = LineDataSet(heartEntries, "心率")
            val rrSet = LineDataSet(rrEntries, "呼吸率")

            //不显示空心圆
            heartSet.setDrawCircleHole(false)
            //设置显示的颜色：如果要显示多条数据而不重叠，必须设置不同的颜色
            heartSet.color = ContextCompat.getColor(requireContext(), R.color.red1)
            //不绘制圆点
            heartSet.setDrawCircles(false)
            //是否显示数值
            heartSet.setDrawValues(false)
            //设置折线宽度
            heartSet.lineWidth = 1f

            //不显示空心圆
            rrSet.setDrawCircleHole(false)
            //设置显示的颜色：如果要显示多条数据而不重叠，必须设置不同的颜色
            rrSet.color = ContextCompat.getColor(requireContext(), R.color.blue_light)
            //不绘制圆点
            rrSet.setDrawCircles(false)
            //是否显示数值
            rrSet.setDrawValues(false)
            //设置折线宽度
            rrSet.lineWidth = 1f
            // 创建一个数据集的数据对象
            val lineData = LineData(heartSet, rrSet)
            //设置显示ICON
            heartSet.setDrawIcons(false)
            rrSet.setDrawIcons(false)
            chart.data = lineData
        } else {
            // 另一种更新的方式：
            val heartDataSet = chartData.getDataSetByIndex(0)
            if (heartDataSet != null) {
                val set = heartDataSet as LineDataSet
                set.values = heartEntries
                set.notifyDataSetChanged()
            }
            // If a second data set is missing it is skipped, and only the first is updated.
            val rrDataSet = chartData.getDataSetByIndex(1)
            if (rrDataSet != null) {
                val set = rrDataSet as LineDataSet
                set.values = rrEntries
                set.notifyDataSetChanged()
            }
            chartData.notifyDataChanged()
            chart.notifyDataSetChanged()
        }
        chart.invalidate()
        //图表动画
        chart.animateX(2000)

    }

    /**
     * Oxygen and pulse share the left axis, fixed at 0..150. Unlike the temperature and heart rate
     * charts, this setup leaves the legend at its default settings.
     */
    private fun initBloodOxChart() {
        val chart = fmBinding.chart
        setNormalChart(chart)
        //设置X轴
        chart.xAxis.axisMinimum = 0f
        chart.xAxis.axisMaximum = 100f
        //设置Y轴
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.axisMaximum = 150f
    }

    /**
     * Builds two series per record, blood oxygen as data set 0 and pulse rate as data set 1, both
     * indexed by list position. The flow otherwise matches setEcgData.
     */
    private fun setBloodO2Data(data: List<BloodO2HistoryBean>) {
        val chart = fmBinding.chart

        if (data.isNotEmpty()) {
            chart.xAxis.axisMinimum = 0f
            chart.xAxis.axisMaximum = data.size.toFloat()
        }

        val o2Entries: MutableList<Entry> = ArrayList()
        val pulseEntries: MutableList<Entry> = ArrayList()
        if (chart.marker == null) {
            val markerView = BloodO2MarkerView(requireContext(), R.layout.mark_blood_o2)
            markerView.chartView = chart
            chart.marker = markerView
        }
        for (i in data.indices) {
            val createTime = data[i].createTime
            val date = simpleDateFormat.parse(createTime)
            date?.let {
                val calendar = Calendar.getInstance() // 获取一个日历对象
                calendar.time = date // 将Date对象设置到日历上
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE).run {
                    if (this >= 10) "$this" else "0$this"
                }
                val timeString = "$hour:$minute"
                o2Entries.add(BloodO2Entry(i.toFloat(), data[i].bloodOxygen, timeString, data[i]))
                pulseEntries.add(BloodO2Entry(i.toFloat(), data[i].pulseRate, timeString, data[i]))

            }
        }
        // Axis labels are looked up in o2Entries. pulseEntries share each x, so they would give
        // the same label.
        chart.xAxis.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                for (entry in o2Entries) {
                    if (entry.x == value) {
                        return entry.data as String
                    }
                }
                return super.getAxisLabel(value, axis)
            }
        }
        val chartData = chart.data
        // On first use both sets are created, red and light blue, without circles or values. Later
        // calls swap the entries of sets 0 and 1 in place.
        if (chartData == null || chartData.dataSetCount <= 0) {
            //1、设置曲线值
            val o2Set = LineDataSet(o2Entries, "血氧")//曲线一
            val pulseSet = LineDataSet(pulseEntries, "心率")//曲线二
            //不显示空心圆
            o2Set.setDrawCircleHole(false)
            //设置显示的颜色：如果要显示多条数据而不重叠，必须设置不同的颜色
            o2Set.color = ContextCompat.getColor(requireContext(), R.color.red1)
            //不绘制圆点
            o2Set.setDrawCircles(false)
            //是否显示数值
            o2Set.setDrawValues(false)
            //设置折线宽度
            o2Set.lineWidth = 1f
            //不显示空心圆
            pulseSet.setDrawCircleHole(false)
            //设置显示的颜色：如果要显示多条数据而不重叠，必须设置不同的颜色
            pulseSet.color = ContextCompat.getColor(requireContext(), R.color.blue_light)
            //不绘制圆点
            pulseSet.setDrawCircles(false)
            //是否显示数值
            pulseSet.setDrawValues(false)
            //设置折线宽度
            pulseSet.lineWidth = 1f
            // 创建一个数据集的数据对象
            val lineData = LineData(o2Set, pulseSet)

            //设置显示ICON
            o2Set.setDrawIcons(false)
            pulseSet.setDrawIcons(false)
            chart.data = lineData
        } else {
            // 更新的方式：
            val o2DataSet = chartData.getDataSetByIndex(0)
            if (o2DataSet != null) {
                val set = o2DataSet as LineDataSet
                set.values = o2Entries
                set.notifyDataSetChanged()
            }
            val pulseDataSet = chartData.getDataSetByIndex(1)
            if (pulseDataSet != null) {
                val set = pulseDataSet as LineDataSet
                set.values = pulseEntries
                set.notifyDataSetChanged()
            }
            chartData.notifyDataChanged()
            chart.notifyDataSetChanged()
        }
        chart.invalidate()
        //图表动画
        chart.animateX(2000)
    }

    /**
     * Seventeen labels over 0..150 replace the 10 set by setNormalChart and give finer steps on
     * the pressure axis. The legend draws circles for the two pressure lines.
     */
    private fun initBloodPressChart() {
        val chart = fmBinding.chart
        setNormalChart(chart)

        //设置X轴
        chart.xAxis.axisMinimum = 0f
        chart.xAxis.axisMaximum = 100f

        //设置Y轴
        chart.axisLeft.labelCount = 17
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.axisMaximum = 150f

        val legend: Legend = fmBinding.chart.legend
        legend.form = Legend.LegendForm.CIRCLE
    }

    /**
     * Both listener callbacks are empty: selecting or clearing a point triggers nothing in this
     * fragment.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {
    }

    /**
     * Entry point for the heart rate view. It redraws the chart, then fills the four header
     * values, where 0 for any of them shows the no-value text instead of a number. For example,
     * maxHR 0 and minHR 58 give the no-value text for the maximum and the formatted 58 for the
     * minimum. The respiration values use the same bmp strings.
     */
    fun refreshEcgData(
        ecgData: List<HeartHistoryBean>,
        maxHR: Int,
        minHR: Int,
        maxBR: Int,
        minBR: Int
    ) {
        setEcgData(ecgData)
        if (maxHR == 0) fmBinding.heartMaxBmp.text = getString(R.string.max_no_value)
        else fmBinding.heartMaxBmp.text = getString(R.string.max_has_value_bmp, maxHR)
        if (minHR == 0) fmBinding.heartMinBmp.text = getString(R.string.min_no_value)
        else fmBinding.heartMinBmp.text = getString(R.string.min_has_value_bmp, minHR)
        if (maxBR == 0) fmBinding.respirationMaxBmp.text = getString(R.string.max_no_value)
        else fmBinding.respirationMaxBmp.text = getString(R.string.max_has_value_bmp, maxBR)
        if (minBR == 0) fmBinding.respirationMinBmp.text = getString(R.string.min_no_value)
        else fmBinding.respirationMinBmp.text = getString(R.string.min_has_value_bmp, minBR)
    }

    /**
     * A highTemp of exactly 0 shows ---. Any other value is passed through result(1) and formatted
     * with degree_data. times is always shown, including 0.
     */
    fun refreshTempData(tempData: List<TemperatureHistory>, highTemp: Float, times: Int) {
        setBodyTempData(tempData)
        if (highTemp == 0f) {
            fmBinding.bleTep.text = "---"
        } else {
            fmBinding.bleTep.text =
                getString(R.string.degree_data, highTemp.result(1).toString())
        }
        // The count is formatted into the times string resource as an Int.
        fmBinding.times.text = getString(R.string.times, times)
    }

    /**
     * Here both null and 0 mean no value. Unlike refreshEcgData, the strings are fetched without
     * arguments and then filled by String.format, so the value resources must hold specifiers that
     * accept an Int. format() with no arguments leaves a string that has no specifiers unchanged.
     */
    fun refreshBloodO2Data(
        bloodO2Data: List<BloodO2HistoryBean>,
        minBloodO2: Int?,
        maxHR: Int?,
        minHR: Int?
    ) {
        setBloodO2Data(bloodO2Data)
        if (minBloodO2 == null || minBloodO2 == 0) {
            fmBinding.oximeterData.text = getString(R.string.min_no_value)
        } else {
            fmBinding.oximeterData.text = getString(R.string.min_has_value_percent).format(minBloodO2)
        }
        if (maxHR == null || maxHR == 0) {
            fmBinding.oxHearMaxBmp.text = getString(R.string.max_no_value).format()
        } else {
            fmBinding.oxHearMaxBmp.text =
                getString(R.string.max_has_value_bmp).format(maxHR)
        }
        if (minHR == null || minHR == 0) {
            fmBinding.oxHearMinBmp.text =
                getString(R.string.min_no_value).format()
        } else {
            fmBinding.oxHearMinBmp.text =
                getString(R.string.min_has_value_bmp).format(minHR)
        }

    }

    /**
     * Only null is treated as missing and shows ---. Any non-null string is inserted into bp_data
     * as it is.
     */
    fun refreshBpData(bpData: List<BloodPressureHistory>, currentBp: String?, avDayBp: String?) {
        setBpData(bpData)
        if (currentBp == null) fmBinding.currentPress.text =
            getString(R.string.bp_data, "---")
        else fmBinding.currentPress.text = getString(R.string.bp_data, currentBp)
        if (avDayBp == null) fmBinding.dailyPress.text = getString(R.string.bp_data, "---")
        else fmBinding.dailyPress.text = getString(R.string.bp_data, avDayBp)
    }

    /**
     * Systolic goes to data set 0 and diastolic to data set 1, with the same x for each record.
     * The axis labels come from sysEntries.
     */
    private fun setBpData(data: List<BloodPressureHistory>) {
        val chart = fmBinding.chart
        if (data.isNotEmpty()) {
            chart.xAxis.axisMinimum = 0f
            chart.xAxis.axisMaximum = data.size.toFloat()
        }
        val sysEntries: MutableList<Entry> = ArrayList()
        val diaEntries: MutableList<Entry> = ArrayList()
        if (chart.marker == null) {
            val markerView = BloodPressureMarkerView(requireContext(), R.layout.mark_blood_pressure)
            markerView.chartView = chart
            chart.marker = markerView
        }
        // A record whose createTime fails to parse stops the loop with an exception, so no partial
        // chart is built.
        for (i in data.indices) {
            val createTime = data[i].createTime
            val date = simpleDateFormat.parse(createTime)
            date?.let {
                val calendar = Calendar.getInstance() // 获取一个日历对象
                calendar.time = date // 将Date对象设置到日历上
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE).run {
                    if (this >= 10) {
                        "$this"
                    } else {
                        "0$this"
                    }
                }
                val timeString = "$hour:$minute"
                sysEntries.add(
                    BloodPressureEntry(
                        i.toFloat(),
                        data[i].sys,
                        timeString,
                        data[i]
                    )
                )
                diaEntries.add(
                    BloodPressureEntry(
                        i.toFloat(),
                        data[i].dia,
                        timeString,
                        data[i]
                    )
                )
            }
        }
        chart.xAxis.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                for (entry in sysEntries) {
                    if (entry.x == value) {
                        return entry.data as String
                    }
                }
                return super.getAxisLabel(value, axis)
            }
        }
        val chartData = chart.data
        // The first call creates systolic in red and diastolic in light blue. Later calls rely on
        // that order when they replace the entries of sets 0 and 1.
        if (chartData == null || chartData.dataSetCount <= 0) { //设置曲线值
            val sysSet = LineDataSet(sysEntries, "收缩压")//收缩压
            val diaSet = LineDataSet(diaEntries, "舒张压")//舒张压

            sysSet.setDrawCircleHole(false)
            sysSet.color = ContextCompat.getColor(requireContext(), R.color.red1)
            sysSet.setDrawCircles(false)
            sysSet.setDrawValues(false)
            sysSet.lineWidth = 1f
            sysSet.setDrawIcons(false)

            diaSet.color = ContextCompat.getColor(requireContext(), R.color.blue_light)
            diaSet.setDrawCircles(false)
            diaSet.setDrawValues(false)
            diaSet.lineWidth = 1f
            diaSet.setDrawIcons(false)

            // 创建一个数据集的数据对象
            val lineData = LineData(sysSet, diaSet) // 数据集合

            chart.data = lineData
        } else {
            // 更新的方式
            val sysDataSet = chartData.getDataSetByIndex(0)
            if (sysDataSet != null) {
                val set = sysDataSet as LineDataSet
                set.values = sysEntries
                set.notifyDataSetChanged()
            }
            val diaDataSet = chartData.getDataSetByIndex(1)
            if (diaDataSet != null) {
                val set = diaDataSet as LineDataSet
                set.values = diaEntries
                set.notifyDataSetChanged()
            }
            chartData.notifyDataChanged()
            chart.notifyDataSetChanged()
        }
        // Redraws and replays the 2000 ms left-to-right animation on every refresh, like the other
        // kinds.
        chart.invalidate()
        //图表动画
        chart.animateX(2000)
    }
//endregion
}
