/*
 * Suspending extension that exposes getUserBloodPressWarn on UserRepository and returns the Result
 * exactly as the repository produces it.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.mine.bean.UserBpWarn

suspend fun UserRepository.getUserBloodPressWarnResult(): Result<UserBpWarn> =
    getUserBloodPressWarn()
