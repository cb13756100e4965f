/*
 * Checks UserViewModel and UserRepository against the local ApiServer: login by code and by
 * password, adding and listing members, the four warning settings, logout, account cancellation
 * and failure paths. Each action runs through await, which returns whether the action's callback
 * ran; status, loginBean and the warn LiveData values are read after it. Tokens are checked in
 * shared preferences under the key token.
 */
package com.telravex.healthcheck.login

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.bean.UserBloodO2Warn
import com.telravex.healthcheck.mine.bean.UserBpWarn
import com.telravex.healthcheck.mine.bean.UserHeartWarn
import com.telravex.healthcheck.mine.bean.UserTempWarn
import com.telravex.healthcheck.net.RetrofitHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class UserViewModelTest : ServerTest() {
    private lateinit var vm: UserViewModel

    /**
     * Each test gets its own view model, so LiveData values from an earlier test cannot leak in.
     */
    @Before
    fun newViewModel() {
        vm = UserViewModel(app)
    }

    @Test
    fun loginWithCodeStoresTheToken() {
        val bean = vm.login()
        assertEquals(0, bean.userCount)
        assertEquals("登录成功", vm.status.value)
        assertEquals(bean.token, app.getValueFromSp(key = "token", default = ""))
        // RetrofitHelper.getInstance is expected to hand back the same object on repeated calls
        // for the same application.
        assertSame(RetrofitHelper.getInstance(app), RetrofitHelper.getInstance(app))
    }

    @Test
    fun setPasswordThenLoginWithIt() {
        vm.login()
        // A new code is requested before updatePassword, so server.code returns a code issued for
        // this step.
        assertTrue(vm.await { getVerifyCode(PHONE, it) })
        assertTrue(vm.await { updatePassword(PHONE, "s3cret", server.code(PHONE), it) })
        // A second view model checks password login on its own state; the wrong password leaves
        // the callback unrun and puts the server's message into status.
        val other = UserViewModel(app)
        assertFalse(other.await { loginWithPassword(PHONE, "wrong", it) })
        assertEquals("账号或密码错误", other.status.value)
        assertTrue(other.await { loginWithPassword(PHONE, "s3cret", it) })
        assertEquals(other.loginBean.value!!.token, app.getValueFromSp(key = "token", default = ""))
    }

    @Test
    fun addAndListMembers() {
        vm.login()
        assertTrue(vm.await { addSubAccount("Ann", 1, "1990-01-02", 2, it) })
        assertTrue(vm.await { getSubAccount(it) })
        val member = vm.subCountList.value!!.single()
        assertEquals(listOf("Ann", 1, "1990-01-02", 2), listOf(member.userName, member.sex, member.birthday, member.relationship))
        // Logging in again now reports userCount 1 because a member exists.
        assertEquals(1, vm.login().userCount)
    }

    @Test
    fun warnSettingsUpdatedThenRead() {
        vm.login()
        assertTrue(vm.await { updateUserTempWarn(5, 37.5f, it) })
        assertTrue(vm.await { updateUserBloodO2Warn(10, 93, it) })
        // The heart arguments go in the same order as the UserHeartWarn constructor that is
        // checked below.
        assertTrue(vm.await { updateUserHeartWarn(3, 120, 50, 30, 8, it) })
        // The view model takes the systolic pair first here (150, 100, then 95, 65), while the
        // repository call in DeviceVerActivityTest takes the diastolic pair first.
        assertTrue(vm.await { uploadUserBloodPressWarn(150, 100, 95, 65, it) })
        assertTrue(vm.await { getUserTempWarn(it) })
        assertTrue(vm.await { getUserBloodO2Warn(it) })
        assertTrue(vm.await { getUserHeartWarn(it) })
        assertTrue(vm.await { getUserBloodPressWarn(it) })
        assertEquals(UserTempWarn(5, 37.5f), vm.tempWarn.value)
        assertEquals(UserBloodO2Warn(10, 93), vm.bloodO2Warn.value)
        assertEquals(UserHeartWarn(3, 120, 50, 30, 8), vm.heartWarn.value)
        assertEquals(UserBpWarn(sysHigh = 150, sysLow = 100, diaHigh = 95, diaLow = 65), vm.bpWarn.value)
    }

    @Test
    fun logoutEndsTheToken() {
        vm.login()
        assertTrue(vm.await { logoutUser(it) })
        // After logoutUser the old token is refused, so a later call fails and status shows the
        // server's re-login message.
        assertFalse(vm.await { getUserTempWarn(it) })
        assertEquals("登录失效，请重新登录", vm.status.value)
    }

    @Test
    fun cancellationDeletesTheAccount() {
        vm.login()
        assertTrue(vm.await { addSubAccount("Ann", 1, "1990-01-02", 2, it) })
        assertTrue(vm.await { getVerifyCode(PHONE, it) })
        assertTrue(vm.await { cancellationUser(PHONE, server.code(PHONE), it) })
        assertEquals(0, vm.login().userCount)
    }

    @Test
    fun wrongCodeFailsWithTheServersMessage() {
        assertTrue(vm.await { getVerifyCode(PHONE, it) })
        // The wrong code is the real one plus one, wrapped at 1,000,000 and padded to six digits:
        // 123456 becomes 123457 and 999999 becomes 000000, so it never equals a six-digit real
        // code.
        val wrong = "%06d".format((server.code(PHONE).toInt() + 1) % 1_000_000)
        assertFalse(vm.await { loginWithVerifyCode(PHONE, wrong, it) })
        assertEquals("验证码错误", vm.status.value)
        assertNull(vm.loginBean.value)
        assertEquals("", app.getValueFromSp(key = "token", default = ""))
    }

    @Test
    fun callWithoutTokenFails() {
        val result = runBlocking { UserRepository(WeakReference(app)).getUserTempWarn() }
        // Without a token the repository returns a Result holding null, the re-login message,
        // "401" and false, and does not throw.
        assertEquals(Result(null, "登录失效，请重新登录", "401", false), result)
        assertFalse(vm.await { getUserTempWarn(it) })
        assertEquals("登录失效，请重新登录", vm.status.value)
        val other = UserViewModel(app)
        assertFalse(other.await { getSubAccount(it) })
        // A getSubAccount refused without a token leaves status null, unlike getUserTempWarn
        // above.
        assertNull("a member list refused while logged out is not reported", other.status.value)
    }

    @Test
    fun unreachableServerReachesStatus() {
        // A server is started and then stopped only to get a port that nothing listens on, so the
        // request fails at connection.
        val closed = ApiServer.start(0)
        RetrofitHelper.baseUrl = "http://127.0.0.1:${closed.port()}/yjjk/"
        closed.stop()
        assertFalse(vm.await { getVerifyCode(PHONE, it) })
        assertTrue(vm.status.value!!.isNotEmpty())
        // The failed request still ends with loading false, which is also what lets await return.
        assertEquals(false, vm.loading.value)
    }
}
