/*
 * Drives the login screens end to end under Robolectric against the local ApiServer set up by
 * ServerTest, clicking bound views and checking which activity each screen starts. Each test first
 * logs in through UserViewModel.login so the phone is registered and a token is stored, then
 * builds the screen under test. waitFor pumps the main looper until server replies have been
 * delivered, and started reads the activity a screen launched. Codes are read back with
 * server.code only after a send button was pressed, so the send click must come before the code is
 * typed.
 */
package com.telravex.healthcheck.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.login.ui.InputInfoActivity
import com.telravex.healthcheck.login.ui.LoginWithPasswordActivity
import com.telravex.healthcheck.login.ui.LoginWithVerifyActivity
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.activity.ChangePasswordActivity
import com.telravex.healthcheck.mine.activity.LogoutVerifyActivity
import com.telravex.healthcheck.new_.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserScreensTest : ServerTest() {

    /**
     * Idles the main looper every 5 ms for up to 10 seconds so results posted from network
     * callbacks get delivered; the final assertTrue checks done again, so a timeout fails the test
     * instead of passing silently.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /**
     * Waits until the activity has queued a start intent, then takes it with nextStartedActivity,
     * so a later call sees the next one; the intent must name an explicit component or the !!
     * throws.
     */
    private fun Activity.started(): String {
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity.component!!.className
    }

    @Test
    fun forgotPasswordThenLoginWithTheNewOne() {
        UserViewModel(app).login()
        val login = Robolectric.buildActivity(LoginWithPasswordActivity::class.java).setup().get()
        login.binding.forgetPassword.performClick()
        // The intent from the forget-password click is reused so ChangePasswordActivity gets
        // whatever extras the login screen put on it.
        val intent = shadowOf(login).nextStartedActivity
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
        with(change.binding) {
            bindPhone.setText(PHONE)
            senCode.performClick()
            // The send button turning disabled marks that the code request went out, so
            // server.code now has a code for this phone.
            waitFor { !senCode.isEnabled }
            verifyCode.setText(server.code(PHONE))
            newPassword.setText("n3wpass")
            sure.performClick()
        }
        // The change screen finishing is the sign that the new password was accepted before the
        // login screen uses it.
        waitFor { change.isFinishing }
        with(login.binding) {
            phone.setText(PHONE)
            password.setText("n3wpass")
            choose.performClick()
            this.login.performClick()
        }
        // On this account with no members, a successful password login is expected to open
        // InputInfoActivity.
        assertEquals(InputInfoActivity::class.java.name, login.started())
    }

    @Test
    fun firstLoginCompletesTheProfile() {
        UserViewModel(app).login()
        val info = Robolectric.buildActivity(InputInfoActivity::class.java).setup().get()
        with(info.binding) {
            name.setText("Ann")
            sure.performClick()
            // With only the name filled in, sure shows the please-complete-info toast and starts
            // nothing.
            assertEquals(info.getString(R.string.please_complete_info), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(info).peekNextStartedActivity())
            // The second sex option and the first relationship option are picked; the member check
            // below expects them to be stored as 1 and 0.
            sex.check(sex.getChildAt(1).id)
            relationship.check(relationship.getChildAt(0).id)
            birthday.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // DatePicker months are zero-based, so month 0 with day 2 is stored as the birthday
            // 1990-01-02.
            picker.updateDate(1990, 0, 2)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Idling lets the date-set callback fill in the birthday before sure is pressed.
            shadowOf(Looper.getMainLooper()).idle()
            sure.performClick()
        }
        assertEquals(MainActivity::class.java.name, info.started())
        // A fresh view model reads the members back from the server to confirm that the profile
        // was saved as exactly one member.
        val vm = UserViewModel(app)
        assertTrue(vm.await { getSubAccount(it) })
        val member = vm.subCountList.value!!.single()
        assertEquals(listOf("Ann", 1, "1990-01-02", 0), listOf(member.userName, member.sex, member.birthday, member.relationship))
    }

    @Test
    fun logoutVerifyCancelsTheAccountAndReturnsToLogin() {
        val vm = UserViewModel(app)
        vm.login()
        assertTrue(vm.await { addSubAccount("Ann", 1, "1990-01-02", 0, it) })
        // LogoutVerifyActivity reads the phone from a Bundle nested under the extra bundle; the
        // first assertion checks that this phone is shown.
        val intent = Intent(app, LogoutVerifyActivity::class.java).putExtra("bundle", bundleOf("phone" to PHONE))
        val verify = Robolectric.buildActivity(LogoutVerifyActivity::class.java, intent).setup().get()
        with(verify.binding) {
            assertEquals(PHONE, phone.text.toString())
            getCode.performClick()
            waitFor { !getCode.isEnabled }
            verifyView.setText(server.code(PHONE))
            sure.performClick()
        }
        assertEquals(LoginWithVerifyActivity::class.java.name, verify.started())
        // Cancelling also clears the stored token to an empty string.
        assertEquals("", app.getValueFromSp(key = "token", default = ""))
        // Logging in again with the same phone gives userCount 0, so the added member went away
        // with the cancelled account.
        assertEquals(0, UserViewModel(app).login().userCount)
    }
}
