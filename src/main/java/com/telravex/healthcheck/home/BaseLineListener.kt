/*
 * Passes each non-null sample that BaseLineRemover hands to onDataPop straight to
 * LiveEcgScreen.update, so the screen redraws per sample. Errors reported through onError leave
 * the screen untouched.
 */
package com.telravex.healthcheck.home

import com.brirotro.sdk.model.SampleData
import com.brirotro.sdk.open.BaseLineRemover
import com.telravex.healthcheck.view.ecg.LiveEcgScreen

internal class BaseLineListener(private val liveEcgScreen: LiveEcgScreen) : BaseLineRemover.Listener {
    override fun onDataPop(data: SampleData?) {
        // A null sample is skipped rather than forwarded, so update only ever receives real
        // SampleData.
        if (data != null) {
            liveEcgScreen.update(data)
        }
    }

    override fun onError(code: Int, message: String?) {
    }
}
