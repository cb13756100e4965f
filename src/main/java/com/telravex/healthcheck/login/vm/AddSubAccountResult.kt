/*
 * Suspending extension that passes name, sex, birthday and relationship straight to addSubAccount
 * and returns its Result untouched.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository

suspend fun UserRepository.addSubAccountResult(
    name: String,
    sex: Int,
    birthday: String,
    relationship: Int
): Result<Any> = addSubAccount(name, sex, birthday, relationship)
