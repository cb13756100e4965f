package com.telravex.healthcheck.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.mine.activity.NewMemberActivity
import com.telravex.healthcheck.mine.bean.MemberBean
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts with an account that has no members yet. */
@RunWith(RobolectricTestRunner::class)
class MemberTest : HomeHost() {
    override val members = emptyList<String>()

    private fun current() = app.getValueFromSp(key = "current_user", default = "")

    @Test
    fun newMemberJoinsTheSwitchList() {
        val dialog = fragment.topSwitchDialog!!.show()
        val names = { dialog.findViewById<RecyclerView>(R.id.rv).let { rv -> (0 until rv.adapter!!.itemCount).map {
            rv.row(it).findViewById<TextView>(R.id.userName).text.toString() } } }
        assertEquals(listOf<String>(), names())
        dialog.findViewById<TextView>(R.id.addMember).performClick()
        val form = Robolectric.buildActivity(NewMemberActivity::class.java, started(home.get())).setup().get()
        form.binding.name.setText("Bob")
        form.binding.sex.check(form.binding.sex.getChildAt(0).id)
        form.binding.birthday.text = "1990-01-02"
        form.binding.relationship.check(form.binding.relationship.getChildAt(1).id)
        form.binding.sure.performClick()
        until { form.isFinishing }
        until { names() == listOf("Bob") }
    }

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
