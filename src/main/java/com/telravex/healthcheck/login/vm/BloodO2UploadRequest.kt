/*
 * Captures one blood-oxygen reading when built and uploads it through the view model's repository
 * each time the instance is invoked.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result

class BloodO2UploadRequest(
    private val model: EquipmentViewModel,
    private val userSubId: Int,
    private val machineId: String,
    private val timestamp: Long,
    private val pulseRate: Int,
    private val battery: Int,
    private val pi: Float,
    private val bloodOxygen: String
) {
    suspend operator fun invoke(): Result<Any> {
        // Values pass through unconverted, so pi stays a Float and bloodOxygen stays a String.
        return model.repository.uploadBloodO2Data(
            userSubId, machineId, timestamp, pulseRate, battery, pi, bloodOxygen
        )
    }
}
