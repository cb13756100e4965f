/*
 * Shows a short toast after cancelling the previous one, so only the latest stays visible; ext can
 * adjust it before it is shown.
 */
package com.telravex.healthcheck.util

import android.content.Context
import android.widget.Toast

object SingleToast {

    private var toast: Toast? = null

    @JvmStatic
    fun showToast(context: Context, msg: String, ext: ((Toast) -> Unit)? = null) {

        toast = toast?.run {
            cancel()
            Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        } ?: Toast.makeText(context, msg, Toast.LENGTH_SHORT)

        ext?.invoke(toast!!)
        toast?.show()
    }
}
