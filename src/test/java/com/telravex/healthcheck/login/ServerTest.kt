package com.telravex.healthcheck.login

import android.app.Application
import android.os.Looper
import com.telravex.healthcheck.login.bean.UserBean
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.net.RetrofitHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.lang.ref.WeakReference

const val PHONE = "13800000001"

/** Starts the server stand-in on a free port and points the app at it. */
abstract class ServerTest {
    lateinit var server: ApiServer
    lateinit var app: Application

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        app = RuntimeEnvironment.getApplication()
        RetrofitHelper.baseUrl = "http://127.0.0.1:${server.port()}/yjjk/"
    }

    @After
    fun stopServer() = server.stop()

    /** Runs one view-model action on the main looper until it ends; true when its callback ran. */
    fun UserViewModel.await(action: UserViewModel.(() -> Unit) -> Unit): Boolean {
        var done = false
        action { done = true }
        val end = System.currentTimeMillis() + 10_000
        while (loading.value == true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return done
    }

    /** Logs in by code through the repository (so the token is stored), with [phone], adds [members]; the first one's id, or 0. */
    fun loginWithMembers(vararg members: String, phone: String = PHONE): Int = runBlocking {
        val users = UserRepository(WeakReference(app))
        users.getVerifyCode(phone)
        users.loginWithVerifyCode(phone, server.code(phone))
        members.forEach { users.addSubAccount(it, 1, "1990-01-02", 2) }
        users.getSubAccount().data.firstOrNull()?.id ?: 0
    }

    fun UserViewModel.login(phone: String = PHONE): UserBean {
        assertTrue(await { getVerifyCode(phone, it) })
        assertTrue(await { loginWithVerifyCode(phone, server.code(phone), it) })
        return loginBean.value!!
    }
}
