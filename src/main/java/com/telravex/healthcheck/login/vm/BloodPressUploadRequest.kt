/*
 * Stores one blood-pressure reading (sys, dia, hr) and forwards it to the view model's repository
 * when invoked from a coroutine.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result

class BloodPressUploadRequest(
    private val model: EquipmentViewModel,
    private val subId: Int,
    private val deviceNumber: String,
    private val timestamp: Long,
    private val sys: Int,
    private val dia: Int,
    private val hr: Int,
) {
    suspend operator fun invoke(): Result<Any> {
        // model.repository is read at call time, so each invocation uses whatever repository the
        // model holds at that moment.
        return model.repository.uploadBloodPressMeasureData(
            subId,
            deviceNumber,
            timestamp,
            sys,
            dia,
            hr
        )
    }
}
