package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository

/**
 * Extension that forwards the interval and temperature threshold to updateUserTemp and returns its
 * Result unchanged.
 */
suspend fun UserRepository.updateUserTempWarnResult(
    intervalTime: Int,
    temp: Float
): Result<Any> = updateUserTemp(intervalTime, temp)
