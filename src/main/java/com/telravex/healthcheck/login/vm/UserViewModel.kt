/*
 * Connects login, account, sub-account and alert-threshold operations to UserRepository, and every
 * public method follows the same coroutine pattern. Each one launches in viewModelScope, sets
 * loading, wraps one repository call in request, and branches on the returned Result: on success
 * it runs the caller's callback, and on failure it usually writes the message into status. It then
 * clears loading. Fetch methods also publish returned data into the LiveData fields that observers
 * watch. The calls have no required order, but calls that overlap share the one loading flag and
 * the one status field.
 */
package com.telravex.healthcheck.login.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.request
import com.telravex.healthcheck.login.bean.UserBean
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.mine.bean.UserBloodO2Warn
import com.telravex.healthcheck.mine.bean.UserBpWarn
import com.telravex.healthcheck.mine.bean.UserHeartWarn
import com.telravex.healthcheck.mine.bean.UserTempWarn
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class UserViewModel(app: Application) : AndroidViewModel(app) {
    private val repository = UserRepository(WeakReference(app))

    /**
     * Shared message sink that holds the fixed success texts from some calls and server messages
     * on failure. When calls overlap, whichever one writes last is what observers see.
     */
    val status = MutableLiveData<String>()
    /**
     * Every method sets this true at launch and false when it ends. If two requests overlap, the
     * first to finish resets it to false while the other is still pending.
     */
    val loading = MutableLiveData(false)

    private val _loginBean = MutableLiveData<UserBean>()
    /**
     * Only the two login methods write this, and they assign result.data as is without a null
     * check.
     */
    val loginBean: MutableLiveData<UserBean> = _loginBean

    /**
     * One backing list reused across fetches. subCountList is given this same object each time, so
     * a later successful fetch changes in place the list that observers already hold.
     */
    private val _subCountList: MutableList<MemberBean> = mutableListOf()
    val subCountList: MutableLiveData<List<MemberBean>> = MutableLiveData()

    private val _bloodO2Warn = MutableLiveData<UserBloodO2Warn>()
    val bloodO2Warn: MutableLiveData<UserBloodO2Warn> = _bloodO2Warn

    private val _heartWarn = MutableLiveData<UserHeartWarn>()
    val heartWarn: MutableLiveData<UserHeartWarn> = _heartWarn

    private val _tempWarn = MutableLiveData<UserTempWarn>()
    val tempWarn: MutableLiveData<UserTempWarn> = _tempWarn

    private val _bpWarn = MutableLiveData<UserBpWarn>()
    val bpWarn: MutableLiveData<UserBpWarn> = _bpWarn

    fun getVerifyCode(phone: String, callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            // request turns the repository call into a Result: success picks the branch, data
            // carries the payload and message carries the error text shown to the user.
            val result = request { repository.getVerifyCodeResult(phone) }
            if (result.success) {
                status.value = "验证码发送成功"
                // The callback runs before loading is reset, so code in it still sees loading as
                // true.
                callback()
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }

    fun loginWithVerifyCode(phone: String, code: String, callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val result = request { repository.loginWithVerifyCodeResult(phone, code) }
            if (result.success) {
                // The user data is published before the status text and the callback, so both
                // observers and the callback see the new user.
                loginBean.value = result.data
                status.value = "登录成功"
                callback()
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }

    fun loginWithPassword(phone: String, password: String, callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val result = request { repository.loginWithPasswordResult(phone, password) }
            if (result.success) {
                loginBean.value = result.data
                status.value = "登录成功"
                callback()
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }

    fun logoutUser(callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val result = request { repository.logoutUserResult() }
            // A successful logout does not clear loginBean, subCountList or the alert holders;
            // they keep their last values.
            if (result.success) {
                callback()
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }

    fun cancellationUser(phone: String, code: String, callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            // The account is removed on the server only with a matching phone and code. Here the
            // code is forwarded without any check.
            val result = request { repository.cancellationUserResult(phone, code) }
            if (result.success) {
                callback()
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }

    fun updatePassword(phone: String, password: String, code: String, callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val result = request { repository.updatePasswordResult(phone, password, code) }
            if (result.success) {
                callback()
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }

    // 获取子账号
    fun getSubAccount(callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val result = request { repository.getSubAccountResult() }
            if (result.success) {
                // Clearing and then refilling keeps exactly the latest server list, with no
                // duplicates from earlier fetches. If success comes with null data, the list and
                // LiveData stay as they were, yet the callback still runs.
                result.data?.let {
                    _subCountList.clear()
                    _subCountList.addAll(it)
                    subCountList.value = _subCountList
                }
                callback()
            } else {
                // Only report the error while a user is logged in
                val token: String = getApplication<Application>().getValueFromSp(key = "token", default = "")
                // Any non-empty stored token, even a single character, counts as logged in. With
                // no token stored the default is returned, the length check fails, and the failure
                // stays silent.
                if (token.length > 0) {
                    status.value = result.message
                }
            }
            loading.value = false
        }
    }

    // 添加子账号
    fun addSubAccount(
        name: String,
        sex: Int,
        birthday: String,
        relationship: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            loading.value = true
            // sex and relationship are passed as raw Ints, and the birthday string goes to the
            // repository unparsed.
            val result = request { repository.addSubAccountResult(name, sex, birthday, relationship) }
            if (result.success) {
                callback()
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }

    fun updateUserBloodO2Warn(
        intervalTime: Int,
        bloodOxygen: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            loading.value = true
            // Threshold values go straight to the repository with no range check here. They can be
            // confirmed by calling getUserBloodO2Warn afterwards.
            val result = request { repository.updateUserBloodO2WarnResult(intervalTime, bloodOxygen) }
            if (result.success) {
                callback()
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }

    fun updateUserHeartWarn(
        intervalTime: Int,
        highHeart: Int,
        lowHeart: Int,
        highRR: Int,
        lowRR: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            loading.value = true
            // The five values are forwarded in this exact order. Nothing here checks that
            // highHeart exceeds lowHeart or that highRR exceeds lowRR.
            val result = request { repository.updateUserHeartWarnResult(intervalTime, highHeart, lowHeart, highRR, lowRR) }
            if (result.success) {
                callback()
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }

    fun updateUserTempWarn(
        intervalTime: Int,
        temp: Float,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            loading.value = true
            // temp is a Float while the interval stays an Int, matching the repository signature.
            val result = request { repository.updateUserTempWarnResult(intervalTime, temp) }
            if (result.success) {
                callback()
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }

    // 获取血氧预警-单项配置
    fun getUserBloodO2Warn(callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val result = request { repository.getUserBloodO2WarnResult() }
            if (result.success) {
                // On failure this fetch writes no status, so the user sees no error. The heart and
                // blood-pressure fetches behave the same way, and only getUserTempWarn reports a
                // failure.
                result.data?.let { _bloodO2Warn.value = it }
                callback()
            }
            loading.value = false
        }
    }

    // 获取心率 呼吸-单项配置
    fun getUserHeartWarn(callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val result = request { repository.getUserHeartWarnResult() }
            if (result.success) {
                // A null payload on success leaves the previous heartWarn value in place while the
                // callback still runs.
                result.data?.let { _heartWarn.value = it }
                callback()
            }
            loading.value = false
        }
    }

    // 获取体温预警-单项配置
    fun getUserTempWarn(callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val result = request { repository.getUserTempWarnResult() }
            if (result.success) {
                result.data?.let { _tempWarn.value = it }
                callback()
            } else {
                // Unlike the other three alert fetches, a failure here is reported through status.
                status.value = result.message
            }
            loading.value = false
        }
    }

    // 血压 获取血压配置
    fun getUserBloodPressWarn(callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val result = request { repository.getUserBloodPressWarnResult() }
            if (result.success) {
                // This writes through the public bpWarn alias, which is the same object as
                // _bpWarn.
                result.data?.let { bpWarn.value = it }
                callback()
            }
            loading.value = false
        }
    }

    // 血压 更新单项预警-血压
    fun uploadUserBloodPressWarn(
        sysHigh: Int,
        sysLow: Int,
        diaHigh: Int,
        diaLow: Int,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            loading.value = true
            // Arguments are forwarded in the order sysHigh, sysLow, diaHigh, diaLow. Nothing here
            // checks that each high value exceeds its low.
            val result = request { repository.uploadUserBloodPressWarnResult(sysHigh, sysLow, diaHigh, diaLow) }
            if (result.success) {
                callback()
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }
}
