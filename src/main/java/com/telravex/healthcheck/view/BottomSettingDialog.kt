/*
 * Shows a bottom popup where the user picks a temperature on a 32–42 bar, a minute count on a 1–30
 * bar and a warning switch. The constructor supplies the starting values, and each bar's listener
 * relabels its thumb while it is dragged. Each listener writes mTemp or mTime only when the thumb
 * is released. Confirm stores the switch state under "ble_temp_open_warn", then passes
 * temperature, minutes and switch state to sure and dismisses. Disconnect runs disconnectDevice
 * before dismissing, while cancel only dismisses.
 */
package com.telravex.healthcheck.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lxj.xpopup.core.BottomPopupView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.result
import com.telravex.healthcheck.base.saveValueToSp

/**
 * There is no (Context, AttributeSet) constructor, which this lint check flags, so the popup can
 * only be built in code with these arguments.
 */
@SuppressLint("ViewConstructor")
class BottomSettingDialog(
    private val mContext: Context,
    private var mTemp: Float,
    private var mTime: Int,
    private val disconnectDevice: () -> Unit,
    private val sure: (temp: Float, time: Int, open: Boolean) -> Unit
) : BottomPopupView(mContext) {


    /**
     * The layout must contain the ids disconnect, ctrl, tempSeekBar, timeSeekBar, sure and cancel,
     * which onCreate looks up.
     */
    override fun getImplLayoutId()=R.layout.dialog_bottom_setting

    override fun onCreate() {
        var disconnect: AppCompatTextView = findViewById<AppCompatTextView>(R.id.disconnect)
        disconnect.setOnClickListener {
            disconnectDevice()
            dismiss()
        }

        val ctrl = findViewById<SwitchCompat>(R.id.ctrl)
        var tempSeekBar=findViewById<RangeSeekBar>(R.id.tempSeekBar)
        var timeSeekBar=findViewById<RangeSeekBar>(R.id.timeSeekBar)

        tempSeekBar.setRange(32f,42f)
        timeSeekBar.setRange(1f,30f)

        // The switch starts from the stored value, or false if none is stored; it is written back
        // only on confirm, so cancel and disconnect leave the stored value unchanged.
        ctrl.isChecked = mContext.getValueFromSp("ble_temp_open_warn", false)

        tempSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            // While dragging, only the thumb label changes, for example "36.5℃"; mTemp is left
            // alone until the thumb is released.
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                view.leftSeekBar.progress.let {
                    val progress = result(it, 1)
                    view.leftSeekBar.indicatorText = "$progress℃"
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            // Committing on release means the last released position is the one confirm reports.
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                view.leftSeekBar.progress.let {
                    mTemp = result(it, 1)
                }
            }
        })
        timeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                view.leftSeekBar.progress.let {
                    val progress = it.toInt()
                    timeSeekBar.setIndicatorText("${progress}分钟")

                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            // The progress is truncated, so 12.7 minutes is stored as 12.
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                view.leftSeekBar.progress.let {
                    mTime = it.toInt()
                }
            }
        })



        if (mTemp == 0f) {
            tempSeekBar.setProgress(0f)
        } else {
            tempSeekBar.setProgress(mTemp)
        }
        if (mTime == 0) {
            timeSeekBar.setProgress(1f)
        } else {
            timeSeekBar.setProgress(mTime.toFloat())
        }
        // The values reported are the ones the bars show, so an unset 0 becomes the bar's minimum.
        mTemp = result(tempSeekBar.leftSeekBar.progress, 1)
        mTime = timeSeekBar.leftSeekBar.progress.toInt()

        val sure: AppCompatTextView = findViewById<AppCompatTextView>(R.id.sure)
        sure.setOnClickListener {
            val open = ctrl.isChecked
            mContext.saveValueToSp("ble_temp_open_warn", open)
            // If neither bar was dragged, these are the values read back from the bars just above,
            // not the raw constructor arguments.
            sure(mTemp, mTime, open)
            dismiss()
        }

        val cancel: AppCompatTextView = findViewById<AppCompatTextView>(R.id.cancel)
        cancel.setOnClickListener {
            dismiss()
        }
    }
}
