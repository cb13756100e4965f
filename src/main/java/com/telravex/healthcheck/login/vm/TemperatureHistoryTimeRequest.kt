package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result

class TemperatureHistoryTimeRequest(
    private val model: EquipmentViewModel,
    private val subId: Int,
    private val time: String,
) {
    suspend operator fun invoke(): Result<List<String>> {
        // Forwards subId and time unchanged and returns the repository's Result.
        return model.repository.getTemperatureHistoryTime(subId,time)
    }
}
