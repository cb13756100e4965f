/*
 * Stops music on the device task, then closes the fragment's temperature dialog on the UI thread.
 */
package com.telravex.healthcheck.home

import com.telravex.healthcheck.device.DeviceTask

internal class DismissTempDialogAction(private val task: DeviceTask,
                                       private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        task.stopMusic()
        val activity = fragment.activity
        // With no activity, as when the fragment is detached, the dialog is left open, but the
        // music has already stopped.
        if (activity != null) {
            activity.runOnUiThread { fragment.tempDialog.dismiss() }
        }
    }
}
