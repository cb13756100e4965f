package com.telravex.healthcheck.view

import android.annotation.SuppressLint
import android.content.Context
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.result
import com.telravex.healthcheck.databinding.MarkBleTempBinding
import com.telravex.healthcheck.databinding.MarkBloodO2Binding
import com.telravex.healthcheck.databinding.MarkBloodPressureBinding
import com.telravex.healthcheck.databinding.MarkEcgBinding

/** A marker showing the tapped time label and, per data set of the chart, its value at that time. */
@SuppressLint("ViewConstructor")
abstract class ValueMarkerView(context: Context, layout: Int) : MarkerView(context, layout) {

    protected fun line(set: Int, e: Entry, h: Highlight?, format: (Float) -> String): String {
        val dataSet = chartView?.data?.dataSets?.getOrNull(set)
        val y = dataSet?.values?.firstOrNull { it.x == e.x }?.y
            ?: if (set == (h?.dataSetIndex ?: 0)) e.y else return ""
        return listOfNotNull(dataSet?.label, format(y)).joinToString(" ")
    }
}

@SuppressLint("ViewConstructor")
class BodyTempMarkerView(context: Context, layout: Int) : ValueMarkerView(context, layout) {
    private val binding = MarkBleTempBinding.bind(getChildAt(0))

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        binding.time.text = e.data as? String
        binding.temp.text = line(0, e, highlight) { context.getString(R.string.degree_data, it.result(1).toString()) }
    }
}

@SuppressLint("ViewConstructor")
class EcgMarkerView(context: Context, layout: Int) : ValueMarkerView(context, layout) {
    private val binding = MarkEcgBinding.bind(getChildAt(0))

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        binding.time.text = e.data as? String
        binding.heartRate.text = line(0, e, highlight) { context.getString(R.string.bmp_data, it.toInt()) }
        binding.respirationRate.text = line(1, e, highlight) { context.getString(R.string.bmp_data, it.toInt()) }
    }
}

@SuppressLint("ViewConstructor")
class BloodO2MarkerView(context: Context, layout: Int) : ValueMarkerView(context, layout) {
    private val binding = MarkBloodO2Binding.bind(getChildAt(0))

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        binding.time.text = e.data as? String
        binding.bloodO2.text = line(0, e, highlight) { context.getString(R.string.power_percent, it.toInt()) }
        binding.pulseRate.text = line(1, e, highlight) { context.getString(R.string.bmp_data, it.toInt()) }
    }
}

@SuppressLint("ViewConstructor")
class BloodPressureMarkerView(context: Context, layout: Int) : ValueMarkerView(context, layout) {
    private val binding = MarkBloodPressureBinding.bind(getChildAt(0))

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        binding.time.text = e.data as? String
        binding.sys.text = line(0, e, highlight) { context.getString(R.string.bp_data, it.toInt().toString()) }
        binding.dia.text = line(1, e, highlight) { context.getString(R.string.bp_data, it.toInt().toString()) }
    }
}
