package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository

/**
 * Takes systolic limits first, while the repository takes diastolic first. Named arguments keep
 * each value in its slot; for example, a sysHigh of 140 still arrives as sysHigh.
 */
suspend fun UserRepository.uploadUserBloodPressWarnResult(
    sysHigh: Int,
    sysLow: Int,
    diaHigh: Int,
    diaLow: Int
): Result<Any> = uploadUserBloodPressWarn(diaHigh = diaHigh, diaLow = diaLow, sysHigh = sysHigh, sysLow = sysLow)
