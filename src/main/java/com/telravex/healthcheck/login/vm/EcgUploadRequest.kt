/*
 * Wraps one ECG upload so a caller can build it with its values and later run it as a suspend
 * call.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result

class EcgUploadRequest(
    private val model: EquipmentViewModel,
    private val userSubId: Int,
    private val deviceNumber: String,
    private val timestamp: Long,
    private val heartRate: Int,
    private val avRR: Int
) {
    suspend operator fun invoke(): Result<Any> {
        // The Result is passed back untouched, and failures are not caught here.
        return model.repository.uploadEcgData(
            userSubId,
            deviceNumber,
            timestamp,
            heartRate,
            avRR
        )
    }
}
