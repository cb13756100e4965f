/*
 * Suspending extension that passes phone and password to loginWithPassword and returns the
 * UserBean Result unchanged, so it must run inside a coroutine.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.bean.UserBean
import com.telravex.healthcheck.login.remote.UserRepository

suspend fun UserRepository.loginWithPasswordResult(
    phone: String,
    password: String
): Result<UserBean> = loginWithPassword(phone, password)
