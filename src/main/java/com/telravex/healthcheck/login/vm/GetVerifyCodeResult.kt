/*
 * Suspending extension that forwards the phone number to getVerifyCode and returns its String
 * Result.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository

suspend fun UserRepository.getVerifyCodeResult(
    phone: String
): Result<String> = getVerifyCode(phone)
