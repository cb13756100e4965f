/*
 * Robolectric tests of the verification-code and password login screens, the agreement links and
 * the web page screen, run against the ServerTest server. The helpers drive each screen through
 * its view binding. sendCode and logIn fill a field, click, and wait for the loading view to hide,
 * while next reports which activity a screen started. memberAndPassword uses UserViewModel to
 * prepare an account with one member and a password, using the code the server issued for the
 * phone. Results are read from started activities, toasts, button state, saved preferences and the
 * codes the server issued.
 */
package com.telravex.healthcheck.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.login.ui.InputInfoActivity
import com.telravex.healthcheck.login.ui.LoginWithPasswordActivity
import com.telravex.healthcheck.login.ui.LoginWithVerifyActivity
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.activity.ChangePasswordActivity
import com.telravex.healthcheck.mine.activity.SettingActivity
import com.telravex.healthcheck.mine.activity.WebContentActivity
import com.telravex.healthcheck.new_.MainActivity
import com.telravex.healthcheck.openedPage
import com.telravex.healthcheck.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest : ServerTest() {

    private fun codeScreen() = Robolectric.buildActivity(LoginWithVerifyActivity::class.java).setup().get()
    private fun passwordScreen() = Robolectric.buildActivity(LoginWithPasswordActivity::class.java).setup().get()

    /**
     * Robolectric's nextStartedActivity removes the intent it returns. So each call reports the
     * next start not yet checked, and null when none is left.
     */
    private fun next(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Advances the main looper's clock, running the resend-countdown steps that fall due within
     * ms.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun LoginWithVerifyActivity.sendCode(phone: String = PHONE) = binding.run {
        this.phone.setText(phone)
        sendVerifyCode.performClick()
        waitFor { !loadingView.isShow }
    }

    private fun LoginWithVerifyActivity.logIn(code: String) = binding.run {
        verifyCode.setText(code)
        // The button must already be enabled with the code typed in. So a refused login is the
        // screen's response to the click, not a disabled button.
        assertTrue(login.isEnabled)
        login.performClick()
        waitFor { !loadingView.isShow }
    }

    private fun memberAndPassword(password: String) = UserViewModel(app).run {
        login()
        assertTrue(await { addSubAccount("Ann", 1, "1990-01-02", 2, it) })
        assertTrue(await { getVerifyCode(PHONE, it) })
        // Changing the password needs the code the server just issued for PHONE, which is read
        // back through server.code.
        assertTrue(await { updatePassword(PHONE, password, server.code(PHONE), it) })
    }

    @Test
    fun newUserLogsInWithTheServersCodeAndCompletesTheProfile() {
        val screen = codeScreen()
        screen.sendCode()
        val code = server.code(PHONE)!!
        // Right after sending, the button shows the 60-second resend countdown and is disabled.
        // One simulated second later it reads 59.
        assertEquals("60秒后重新获取", screen.binding.sendVerifyCode.text.toString())
        assertFalse(screen.binding.sendVerifyCode.isEnabled)
        idleFor(1000)
        assertEquals("59秒后重新获取", screen.binding.sendVerifyCode.text.toString())
        screen.binding.choose.performClick()
        screen.logIn(code)
        assertEquals(InputInfoActivity::class.java.name, next(screen))
        assertEquals(PHONE, app.getValueFromSp(key = "phone", default = ""))
        // After a further 60 s the countdown has run out, so the button is back to its
        // get_verify_code text and enabled again.
        idleFor(60_000)
        assertEquals(app.getString(R.string.get_verify_code), screen.binding.sendVerifyCode.text.toString())
        assertTrue(screen.binding.sendVerifyCode.isEnabled)
    }

    @Test
    fun userWithMembersGoesToTheMainScreen() {
        memberAndPassword("s3cret")
        val screen = codeScreen()
        screen.sendCode()
        screen.binding.choose.performClick()
        screen.logIn(server.code(PHONE))
        // An account that already has a member goes to MainActivity instead of the profile input
        // screen, and the code screen finishes.
        assertEquals(MainActivity::class.java.name, next(screen))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun codeLoginRefusals() {
        val screen = codeScreen()
        // A ten-digit number is rejected by the screen, and the server never issues a code for it.
        screen.sendCode("1380000000")
        assertEquals(app.getString(R.string.please_input_correct_phone), ShadowToast.getTextOfLatestToast())
        assertNull(server.code("1380000000"))

        screen.sendCode()
        // The wrong code is one more than the issued code, wrapped at a million and padded to six
        // digits, so it always differs. For example, 123456 gives 123457 and 999999 gives 000000.
        val wrong = "%06d".format((server.code(PHONE).toInt() + 1) % 1_000_000)
        screen.logIn(wrong)
        // The agreement is checked before the code, so the first attempt fails on the unticked
        // box.
        assertEquals(app.getString(R.string.please_choose_agreement), ShadowToast.getTextOfLatestToast())
        screen.binding.choose.performClick()
        screen.logIn(wrong)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertNull(next(screen))

        // With the right code but a changed phone number, login is refused with the phone message
        // and no activity starts.
        screen.binding.phone.setText("12345678901")
        screen.logIn(server.code(PHONE))
        assertEquals(app.getString(R.string.please_input_correct_phone), ShadowToast.getTextOfLatestToast())
        assertNull(next(screen))
        screen.binding.verifyLogin.performClick()
        assertEquals(LoginWithPasswordActivity::class.java.name, next(screen))
    }

    @Test
    fun passwordLogin() {
        memberAndPassword("s3cret")
        val screen = passwordScreen()
        screen.binding.run {
            phone.setText(PHONE)
            password.setText("s3cre")
            // Five characters leave login disabled, and six enable it.
            assertFalse(login.isEnabled)
            password.setText("s3cret")
            assertTrue(login.isEnabled)
            login.performClick()
            assertEquals(app.getString(R.string.please_choose_agreement), ShadowToast.getTextOfLatestToast())
            choose.performClick()
            login.performClick()
        }
        waitFor { !screen.loadingView.isShow }
        assertEquals(MainActivity::class.java.name, next(screen))
        assertEquals(PHONE, app.getValueFromSp(key = "phone", default = ""))
    }

    @Test
    fun passwordLoginRefusals() {
        memberAndPassword("s3cret")
        val screen = passwordScreen()
        screen.binding.run {
            choose.performClick()
            phone.setText(PHONE)
            password.setText("wrong!")
            login.performClick()
            waitFor { !screen.loadingView.isShow }
            assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
            assertNull(next(screen))
            forgetPassword.performClick()
            assertEquals(ChangePasswordActivity::class.java.name, next(screen))
            // On the password screen, the verifyLogin link finishes the screen instead of starting
            // another activity.
            verifyLogin.performClick()
        }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val service = app.getString(R.string.user_service_protocol)
        val privacy = app.getString(R.string.privacy_policy)
        val code = codeScreen()
        val password = passwordScreen()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // openedPage is read as a pair of page title and URL for the page each link opened.
        val pages = listOf(
            code to code.binding.loginTip2, code to code.binding.loginTip4,
            password to password.binding.loginTip2, password to password.binding.loginTip4,
            settings to settings.binding.userServiceProtocol, settings to settings.binding.privacyPolicy,
        ).map { (screen, link) -> link.performClick(); openedPage(screen)!! }
        assertEquals(listOf(service, privacy, service, privacy, service, privacy), pages.map { it.first })
        pages.forEach { assertTrue(it.second!!.startsWith("https://")) }

        // WebContentActivity takes its title and URL from a Bundle under the "bundle" extra.
        // pages[1] is the privacy link of the code screen.
        val page = Robolectric.buildActivity(WebContentActivity::class.java,
            Intent().putExtra("bundle", android.os.Bundle().apply { putString("title", privacy); putString("url", pages[1].second) })
        ).setup().get()
        assertEquals(privacy, page.binding.tc.title.text.toString())
        assertEquals(pages[1].second, shadowOf(page.findViewById<WebView>(R.id.web)).lastLoadedUrl)
    }
}
