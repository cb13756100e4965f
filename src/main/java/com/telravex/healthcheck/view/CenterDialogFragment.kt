/*
 * Shows a data-binding layout as a centered dialog whose width is a fraction of the screen width.
 * onCreateView inflates resId into a binding, and onViewCreated hands that binding and the Dialog
 * to block so the caller can fill in views and wire buttons. onStart then makes the dialog
 * non-cancelable by back press or outside touch, gives it a transparent window background and sets
 * its width to screen width times scale, with height wrapping the content.
 */
package com.telravex.healthcheck.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

class CenterDialogFragment<VB : ViewDataBinding>(
    private val resId: Int,
    val scale: Float,
    private val block: (viewDb: VB, dialog: Dialog) -> Unit
) : DialogFragment() {
    /**
     * This is assigned in onCreateView, which the fragment lifecycle runs before onViewCreated
     * reads it.
     */
    private lateinit var dialogBinding:VB

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            val display =  it.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val width = size.x//获取屏幕宽度
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            // For example, a 1080 px wide screen with scale 0.8 gives an 864 px wide dialog.
            layoutParams.width = (width  * scale).toInt()//dialog宽度为屏幕宽度乘以scale
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogBinding= DataBindingUtil.inflate(inflater,resId,container,false)
        return dialogBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment has no dialog, block is never called.
        dialog?.let {
            block(dialogBinding,it)
        }
    }
}
