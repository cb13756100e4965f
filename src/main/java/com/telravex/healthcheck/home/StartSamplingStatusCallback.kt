/*
 * Handles a patch status result by reading the PatchStatusInfo under the "data" key. If that
 * status reports sampling, it starts sampling on the same device through DeviceManager.
 */
package com.telravex.healthcheck.home

import com.brirotro.sdk.Callback
import com.brirotro.sdk.model.Device
import com.brirotro.sdk.model.PatchStatusInfo
import com.telravex.healthcheck.util.DeviceManager

internal class StartSamplingStatusCallback(private val device: Device) : Callback {
    override fun onComplete(result: Map<String, Any>?) {
        if (result != null) {
            // A null result does nothing at all; a "data" value that is missing or of another type
            // makes this cast throw.
            val patchStatusInfo = result["data"] as PatchStatusInfo
            if (patchStatusInfo.isSampling) {
                DeviceManager.startSampling(device, StartSamplingCallback())
            }
        }
    }
}
