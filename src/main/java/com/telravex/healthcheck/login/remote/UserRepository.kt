/*
 * Wraps the account and alarm-threshold endpoints of RetrofitHelper's apiService as suspend calls
 * that return Result. The Context is held only weakly, and the helper is created lazily on first
 * use from whichever context is still alive. Both login calls store the returned token in shared
 * preferences under "token" when the call succeeds. Every other call passes its arguments straight
 * through and returns the service's Result unchanged.
 */
package com.telravex.healthcheck.login.remote

import android.content.Context

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.login.bean.UserBean
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.mine.bean.UserBloodO2Warn
import com.telravex.healthcheck.mine.bean.UserBpWarn
import com.telravex.healthcheck.mine.bean.UserHeartWarn
import com.telravex.healthcheck.mine.bean.UserTempWarn
import com.telravex.healthcheck.net.RetrofitHelper

import java.lang.ref.WeakReference

class UserRepository(private val weak: WeakReference<Context>) {
    /**
     * lazy caches its first result. If the context is already gone at first access, the helper
     * stays null, and every later call through api throws a NullPointerException from the !!.
     */
    private val helper: RetrofitHelper? by lazy {
        weak.get()?.let {
            RetrofitHelper.getInstance(it)
        }
    }

    /**
     * A getter rather than a stored value, so apiService is read from the cached helper on every
     * call.
     */
    private val api get() = helper!!.apiService

    suspend fun getVerifyCode(phone: String): Result<String> = api.getVerifyCode(phone)

    suspend fun loginWithVerifyCode(phone: String, code: String): Result<UserBean> =
        saveToken(api.loginWithVerifyCode(phone, code))

    suspend fun loginWithPassword(phone: String, password: String): Result<UserBean> =
        saveToken(api.loginWithPassword(phone, password))

    private fun saveToken(result: Result<UserBean>): Result<UserBean> {
        // The token is written only when the call succeeds and the context is still alive. The
        // result is returned unchanged either way.
        if (result.success) weak.get()?.saveValueToSp(key = "token", value = result.data.token)
        return result
    }

    suspend fun logoutUser(): Result<Any> = api.logoutUser()

    suspend fun updatePassword(phone: String, password: String, code: String): Result<Any> =
        api.updatePassword(phone, password, code)

    suspend fun cancellationUser(phone: String, code: String): Result<Any> = api.cancellationUser(phone, code)

    suspend fun getSubAccount(): Result<List<MemberBean>> = api.getSubAccount()

    suspend fun addSubAccount(name: String, sex: Int, birthday: String, relationship: Int): Result<Any> =
        api.addSubAccount(name, sex, birthday, relationship)

    suspend fun getUserTempWarn(): Result<UserTempWarn> = api.getUserTempWarn()

    suspend fun updateUserTemp(intervalTime: Int, temp: Float): Result<Any> = api.updateUserTemp(intervalTime, temp)

    suspend fun getUserBloodO2Warn(): Result<UserBloodO2Warn> = api.getUserBloodO2Warn()

    suspend fun updateUserBloodO2Warn(intervalTime: Int, bloodOxygen: Int): Result<Any> =
        api.updateUserBloodO2Warn(intervalTime, bloodOxygen)

    suspend fun getUserHeartWarn(): Result<UserHeartWarn> = api.getUserHeartWarn()

    suspend fun updateUserHeartWarn(intervalTime: Int, highHeart: Int, lowHeart: Int, highRR: Int, lowRR: Int): Result<Any> =
        api.updateUserHeartWarn(intervalTime, highHeart, lowHeart, highRR, lowRR)

    suspend fun getUserBloodPressWarn(): Result<UserBpWarn> = api.getUserBloodPressWarn()

    /**
     * Diastolic limits come before systolic here, so callers that hold systolic values first
     * should use named arguments.
     */
    suspend fun uploadUserBloodPressWarn(diaHigh: Int, diaLow: Int, sysHigh: Int, sysLow: Int): Result<Any> =
        api.uploadUserBloodPressWarn(diaHigh, diaLow, sysHigh, sysLow)
}
