package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository

/**
 * Extension that forwards phone, new password and SMS code to updatePassword in the same order and
 * returns its Result as is.
 */
suspend fun UserRepository.updatePasswordResult(
    phone: String,
    password: String,
    code: String
): Result<Any> = updatePassword(phone, password, code)
