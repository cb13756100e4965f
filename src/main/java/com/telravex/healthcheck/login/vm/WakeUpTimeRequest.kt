/*
 * Asks the view model's repository for the wake-up time of one subId and returns its Result<Long>
 * unchanged.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result

class WakeUpTimeRequest(
    private val model: EquipmentViewModel,
    private val subId: Int,
) {
    suspend operator fun invoke(): Result<Long> {
        return model.repository.getWakeUpTime(subId)
    }
}
