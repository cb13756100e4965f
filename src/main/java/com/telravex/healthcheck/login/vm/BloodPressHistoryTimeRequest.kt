/*
 * Holds a view model, subId and time for one fetch of blood-pressure history time strings.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result

class BloodPressHistoryTimeRequest(
    private val model: EquipmentViewModel,
    private val subId: Int,
    private val time: String
) {
    /**
     * Invoked as request() from a coroutine, and passes the Result straight through.
     */
    suspend operator fun invoke(): Result<List<String>> {
        return model.repository.getBloodPressHistoryTime(subId,time)
    }
}
