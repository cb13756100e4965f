/*
 * Holds a view model, subId and time for one fetch of heart history time strings.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result

class HeartHistoryTimeRequest(
    private val model: EquipmentViewModel,
    private val subId: Int,
    private val time: String
) {
    /**
     * Invoked as request() from a coroutine, and passes the Result straight through.
     */
    suspend operator fun invoke(): Result<List<String>> {
        return model.repository.getHeartHistoryTime(subId,time)
    }
}
