package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository

/**
 * Extension that forwards the interval and the high and low heart-rate and respiration limits
 * positionally, in the repository's own parameter order.
 */
suspend fun UserRepository.updateUserHeartWarnResult(
    intervalTime: Int,
    highHeart: Int,
    lowHeart: Int,
    highRR: Int,
    lowRR: Int
): Result<Any> = updateUserHeartWarn(intervalTime, highHeart, lowHeart, highRR, lowRR)
