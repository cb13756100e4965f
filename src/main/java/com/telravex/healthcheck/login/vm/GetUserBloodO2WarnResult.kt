/*
 * Suspending extension that exposes getUserBloodO2Warn on UserRepository and returns the Result
 * exactly as the repository produces it.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.mine.bean.UserBloodO2Warn

suspend fun UserRepository.getUserBloodO2WarnResult(): Result<UserBloodO2Warn> =
    getUserBloodO2Warn()
