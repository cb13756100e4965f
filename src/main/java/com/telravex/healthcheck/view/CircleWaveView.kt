/*
 * Draws a decorative ball inside a thin outline ring, with a wave shape cut out of the ball and
 * three red dots. Each draw adds an S-shaped curve of two quadratic segments across the vertical
 * middle to wavePath. The filled ball is drawn in an offscreen layer, and the wave is drawn over
 * it with DST_OUT so the wave's filled area erases the ball there. After the layer is merged back,
 * the dots are drawn on top. Sizes all derive from width and height, so the shape assumes a
 * roughly square view.
 */
package com.telravex.healthcheck.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

/**
 * =============================================
 * @Description: 波动球 底部球保留 上方由圆圈和扇形组成
 */
class CircleWaveView @JvmOverloads constructor(
    mContext: Context,
    mAttributeSet: AttributeSet? = null,
    mDefRes: Int = 0
) :
    View(mContext, mAttributeSet, mDefRes) {

    /**
     * This paint draws the outline ring with a 2 px stroke, and drawOutCircle shrinks its radius
     * by that stroke width.
     */
    private val outCirclePaint: Paint

    private val pointPaint:Paint

    /**
     * With DST_OUT, pixels already in the layer are cleared wherever the source shape is drawn,
     * and the source color itself is not painted.
     */
    private val mode:PorterDuffXfermode

    private var wavePath: Path

    private var bgCirclePaint: Paint

    //波高 是正弦波上波峰到中线的距离
    private var waveHeight = 0f

    private var wavePaint: Paint

    init {
        //设置外面圆圈
        outCirclePaint = Paint()
        outCirclePaint.strokeWidth = 2f
        outCirclePaint.color = Color.parseColor("#193E70")
        outCirclePaint.isDither = true
        outCirclePaint.isAntiAlias = true
        outCirclePaint.style = Paint.Style.STROKE

        //设置气泡颜色
        pointPaint= Paint().apply {
            color=Color.RED
            strokeWidth=20f
            style= Paint.Style.FILL
            strokeCap=Paint.Cap.ROUND
        }

        //设置扇形背景
        mode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)


        //设置球的颜色
        bgCirclePaint = Paint()
        bgCirclePaint.color = Color.parseColor("#C9E1FF")
        bgCirclePaint.isDither = true
        bgCirclePaint.isAntiAlias = true

        //设置水波高度
        waveHeight = 30f

        //设置水波的画笔
        wavePaint = Paint()
        wavePaint.color = Color.parseColor("#C9E1FF")
        wavePaint.style = Paint.Style.FILL
        wavePaint.isDither = true
        wavePaint.isAntiAlias = true

        //设置水波路径
        wavePath = Path()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            //画圆
            drawOutCircle(outCirclePaint,canvas)
            // With a 400×400 view, the first curve runs from (0,200) through control point
            // (100,300) to (200,200), bowing downward, and the second runs through (300,100) to
            // (400,200), bowing upward.
            wavePath.moveTo(0f, height / 2f)

            //正弦叠加后的图形
            wavePath.quadTo(
                width / 4f,
                height / 2f + width / 4f,
                width / 2f,
                height / 2f
            )
            wavePath.quadTo(
                width / 4f * 3,
                height / 2f - width / 4f,
                width.toFloat(),
                height / 2f
            )

            //绘制水球的图形 (on its own layer, so DST_OUT erases only the ball)
            val layer = saveLayer(null, null)
            drawCircle(
                width / 2f, height / 2f, width / 2f,
                bgCirclePaint
            )

            //设置混合模式产生扇形图形  PorterDuff.Mode.DST_OUT 意思是水球的项目背景下的扇形图形
            wavePaint.setXfermode(mode)

            //画正弦波
            drawPath(wavePath, wavePaint)
            restoreToCount(layer)
            //画气泡
            drawPoint(0f,height / 2f,pointPaint)
            drawPoint(width / 4f,height / 2f + width / 4f,pointPaint)
            drawPoint(width / 2f,height / 2f,pointPaint)
            // The blend mode is cleared after use so wavePaint carries no xfermode outside this
            // block.
            wavePaint.setXfermode(null)
        }

    }

    private fun drawOutCircle(outCirclePaint: Paint, canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, width / 2f - outCirclePaint.strokeWidth, outCirclePaint);
    }


}
