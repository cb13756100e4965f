/*
 * Draws a circular progress ring: a full background circle, a progress arc over it starting at
 * startAngle, and optional text centered inside. All settings come from the CircleProgressView
 * styleable attributes at construction and can later be changed through the setters, each of which
 * updates its paint and calls invalidate to redraw. onMeasure forces a square, and onDraw insets
 * the arcs by half the stroke width so the ring stays inside the view.
 */
package com.telravex.healthcheck.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.telravex.healthcheck.R

class CircleProgressView @JvmOverloads
constructor(mContext: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(mContext, attr, defStyleAttr) {
    private var startAngle: Float = 0f//开始角度
    private var centerText: String? = ""//中间文字
    private var bcColor = Color.LTGRAY//背景颜色
    private var pgColor = Color.GREEN//进度颜色
    private var textColor = Color.YELLOW//文字颜色
    private var pgWidth: Float = 0f//进度宽度
    private var textSize: Float = 0f//文字尺寸
    private var progress: Float = 0f//进度
    private var progressPaint: Paint
    private var backgroundPaint: Paint
    private var textPaint: Paint

    private val rectF = RectF()
    private val textBound = Rect()

    // The attribute values, or their defaults when absent, replace the colors and text size first
    // set on the paints, so the view draws with an absent textSize attribute as size 0 and an
    // absent pgWidth as stroke width 0.
    init {
        progressPaint = Paint()
        progressPaint.isAntiAlias = true
        progressPaint.isDither = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.color = Color.BLUE

        backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        backgroundPaint.isDither = true
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.color = Color.BLACK

        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.isDither = true
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.RED
        textPaint.textSize = 40F


        // 按 R.styleable.CircleProgressView 中的属性下标读取
        val array = mContext.obtainStyledAttributes(attr, R.styleable.CircleProgressView, defStyleAttr, 0)
        startAngle = array.getFloat(R.styleable.CircleProgressView_starAngle, 0f)
        centerText = array.getString(R.styleable.CircleProgressView_centerText)
        bcColor = array.getColor(R.styleable.CircleProgressView_bcColor, Color.LTGRAY)
        pgColor = array.getColor(R.styleable.CircleProgressView_pgColor, Color.GREEN)
        pgWidth = array.getDimension(R.styleable.CircleProgressView_pgWidth, 0f)
        textSize = array.getDimension(R.styleable.CircleProgressView_textSize, 0f)
        textColor = array.getColor(R.styleable.CircleProgressView_textColor, Color.YELLOW)
        progress = array.getFloat(R.styleable.CircleProgressView_currentProgress, 0f)
        array.recycle()

        progressPaint.strokeWidth = pgWidth
        backgroundPaint.strokeWidth = pgWidth

        progressPaint.color = pgColor
        backgroundPaint.color = bcColor

        textPaint.textSize = textSize
        textPaint.color = textColor
    }

    // The view is made square using the smaller of the two spec sizes; for example, 600×400
    // becomes 400×400.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec) //处理后的宽
        val height = MeasureSpec.getSize(heightMeasureSpec)
        var min = Math.min(height, width)
        setMeasuredDimension(min, min)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            // Half the stroke width is inset on each side because strokes are centered on the
            // path; with width 400 and stroke 20 the arc rectangle is 10..390.
            val x = backgroundPaint.strokeWidth / 2
            rectF.set(
                0 + x,
                0 + x,
                width - x,
                height - x
            )
            drawArc(rectF, startAngle, 360F, false, backgroundPaint)
            // Sweep is progress / 100 of a full turn, so 25 gives 90° clockwise from startAngle,
            // where 0° is three o'clock.
            drawArc(rectF, startAngle, progress * 360 / 100, false, progressPaint)
            centerText?.let {
                drawText(it, this)
            }
        }
    }

    // The text is centered horizontally by its measured width, and its baseline is set at half the
    // view height plus half the text bounds height, both integer-divided; height 400 with bounds
    // height 31 gives baseline 215.
    private fun drawText(text: String, canvas: Canvas) {
        var textWidth = textPaint.measureText(text)
        textPaint.getTextBounds(text, 0, text.length, textBound)
        canvas.drawText(
            text,
            width / 2 - textWidth / 2,
            (height / 2 + textBound.height() / 2).toFloat(),
            textPaint
        )
    }

    // The value is a percentage on a 0–100 scale and is not clamped here.
    fun setProgress(percent: Float) {
        progress = percent
        invalidate()
    }

    // Both paints are updated so the progress arc and its track keep the same width, and onDraw's
    // inset follows the new width.
    fun setProgressWidth(width: Float) {
        pgWidth = width
        progressPaint.strokeWidth = width
        backgroundPaint.strokeWidth = width
        invalidate()
    }

    fun setProgressBackgroundColor(color: Int) {
        bcColor = color
        backgroundPaint.color = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        pgColor = color
        progressPaint.color = color
        invalidate()
    }

    fun setCenterText(text: String) {
        centerText = text
        invalidate()
    }

}
