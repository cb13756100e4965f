/*
 * Holds one belt measurement and, when called as a suspend function, hands it unchanged to the
 * view model's repository for upload.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result

class BeltMeasureUploadRequest(
    private val model: EquipmentViewModel,
    private val subId: Int,
    private val deviceNumber: String,
    private val timestamp: Long,
    private val report: String,
    private val fallSleepTime: Long,
    private val wakeTime: Long,
) {
    suspend operator fun invoke(): Result<Any> {
        // Arguments go in constructor order, and the repository's Result is returned as is,
        // whether it is a success or a failure.
        return model.repository.uploadBeltMeasureData(
            subId,
            deviceNumber,
            timestamp,
            report,
            fallSleepTime,
            wakeTime
        )
    }
}
