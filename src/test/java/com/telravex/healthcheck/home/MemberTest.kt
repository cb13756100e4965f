package com.telravex.healthcheck.home

import com.google.gson.Gson
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.mine.bean.MemberBean
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts with an account that has no members yet. */
@RunWith(RobolectricTestRunner::class)
class MemberTest : HomeHost() {
    override val members = emptyList<String>()

    private fun current() = app.getValueFromSp(key = "current_user", default = "")

    @Test
    fun firstMemberBecomesCurrentOnlyOnceOneExists() {
        assertEquals(listOf("", ""), listOf(ui.userName.text.toString(), current()))
        runBlocking {
            val users = UserRepository(WeakReference(app))
            users.addSubAccount("Bob", 0, "1980-05-06", 1)
            users.addSubAccount("Cid", 1, "2010-07-08", 4)
        }
        home.pause().stop().destroy()
        main.start().resume()
        openHomeFromMain(2)
        until { ui.userName.text.isNotEmpty() }
        assertEquals("Bob", ui.userName.text.toString())
        assertEquals("Bob", Gson().fromJson(current(), MemberBean::class.java).userName)
    }
}
