/*
 * Bundles a view model, subId and time so that one blood-pressure history fetch can run later.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.mine.bean.BloodPressureHistory

class BloodPressHistoryRequest(
    private val model: EquipmentViewModel,
    private val subId: Int,
    private val time: String
) {
    /**
     * Callable as request() from a coroutine, and returns the repository's Result unchanged.
     */
    suspend operator fun invoke(): Result<List<BloodPressureHistory>> {
        return model.repository.getBloodPressHistory(subId,time)
    }
}
