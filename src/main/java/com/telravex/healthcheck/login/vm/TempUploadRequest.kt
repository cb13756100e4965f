/*
 * Carries one temperature reading with its status string and battery level, and uploads it through
 * the view model's repository when invoked.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result

class TempUploadRequest(
    private val model: EquipmentViewModel,
    private val userSubId: Int,
    private val deviceNumber: String,
    private val temperatureStatus: String,
    private val timestamp: Long,
    private val temperature: Float,
    private val battery: Float,
) {
    suspend operator fun invoke(): Result<Any> {
        // temperatureStatus comes before timestamp here, following the constructor's order.
        return model.repository.uploadTempData(
            userSubId, deviceNumber, temperatureStatus, timestamp, temperature, battery
        )
    }
}
