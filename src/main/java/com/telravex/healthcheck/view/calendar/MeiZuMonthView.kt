package com.telravex.healthcheck.view.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.WeekView

/** Month grid: the selected day on a rounded square; the base marks a day with data by a dot. */
class MeiZuMonthView(context: Context) : MonthView(context) {
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean) =
        drawSelectedDay(canvas, x, y, mItemWidth, mItemHeight, mSelectedPaint)
}

/** Week row in the same style as [MeiZuMonthView]. */
class MeizuWeekView(context: Context) : WeekView(context) {
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean) =
        drawSelectedDay(canvas, x, y, mItemWidth, mItemHeight, mSelectedPaint)
}

private fun drawSelectedDay(canvas: Canvas, x: Int, y: Int, w: Int, h: Int, paint: Paint): Boolean {
    val pad = minOf(w, h) * 0.1f
    canvas.drawRoundRect(x + pad, y + pad, x + w - pad, y + h - pad, h / 4f, h / 4f, paint)
    return true
}
