/*
 * Suspending extension that passes phone and code to loginWithVerifyCode and returns the UserBean
 * Result unchanged, so it must run inside a coroutine.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.bean.UserBean
import com.telravex.healthcheck.login.remote.UserRepository

suspend fun UserRepository.loginWithVerifyCodeResult(
    phone: String,
    code: String
): Result<UserBean> = loginWithVerifyCode(phone, code)
