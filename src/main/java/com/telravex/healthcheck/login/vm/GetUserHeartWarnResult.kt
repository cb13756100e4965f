/*
 * Suspending extension that exposes getUserHeartWarn on UserRepository and returns the Result
 * exactly as the repository produces it.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.mine.bean.UserHeartWarn

suspend fun UserRepository.getUserHeartWarnResult(): Result<UserHeartWarn> =
    getUserHeartWarn()
