/*
 * Suspending extension that returns the member list Result from getSubAccount with no extra
 * processing.
 */
package com.telravex.healthcheck.login.vm

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.mine.bean.MemberBean

suspend fun UserRepository.getSubAccountResult(): Result<List<MemberBean>> =
    getSubAccount()
