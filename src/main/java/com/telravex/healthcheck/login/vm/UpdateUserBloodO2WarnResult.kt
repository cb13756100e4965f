package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository

/**
 * Extension that forwards the alarm interval and blood-oxygen threshold to updateUserBloodO2Warn,
 * unchanged and in the same order.
 */
suspend fun UserRepository.updateUserBloodO2WarnResult(
    intervalTime: Int,
    bloodOxygen: Int
): Result<Any> = updateUserBloodO2Warn(intervalTime, bloodOxygen)
