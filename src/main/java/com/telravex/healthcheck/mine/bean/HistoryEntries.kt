package com.telravex.healthcheck.mine.bean

import com.github.mikephil.charting.data.Entry

/** Chart points of the history pages: the time label as the entry's data, the reading as [bean]. */
class TempEntry(x: Float, y: Number, time: String, val bean: TemperatureHistory) : Entry(x, y.toFloat(), time)

class EcgEntry(x: Float, y: Number, time: String, val bean: HeartHistoryBean) : Entry(x, y.toFloat(), time)

class BloodO2Entry(x: Float, y: Number, time: String, val bean: BloodO2HistoryBean) : Entry(x, y.toFloat(), time)

class BloodPressureEntry(x: Float, y: Number, time: String, val bean: BloodPressureHistory) :
    Entry(x, y.toFloat(), time)
