/*
 * Suspending extension that forwards phone and code to cancellationUser and returns that Result
 * without change.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository

suspend fun UserRepository.cancellationUserResult(
    phone: String,
    code: String
): Result<Any> = cancellationUser(phone, code)
