/*
 * Drives the settings screen and the account screens it leads to, and checks where each tap goes.
 * A test builds an activity, clicks a view in its binding, then reads the next started intent with
 * started. When that intent targets the web content screen, webPage launches it and reads its
 * title and loaded address. The log-out test first logs in against server with a code, connects an
 * ECG patch and delivers a thermometer reading. Afterwards it checks that the session, devices and
 * stored flags were all reset.
 */
package com.telravex.healthcheck.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.brirotro.model.TemperatureInfo
import com.brirotro.sdk.VitalClient
import com.brirotro.sdk.model.DeviceModel
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.login.PHONE
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.login.ui.LoginWithVerifyActivity
import com.telravex.healthcheck.mine.activity.AccountLogoutActivity
import com.telravex.healthcheck.mine.activity.AgreementActivity
import com.telravex.healthcheck.mine.activity.ChangePasswordActivity
import com.telravex.healthcheck.mine.activity.GoodsUseGuideActivity
import com.telravex.healthcheck.mine.activity.LogoutVerifyActivity
import com.telravex.healthcheck.mine.activity.ReportActivity
import com.telravex.healthcheck.mine.activity.SettingActivity
import com.telravex.healthcheck.mine.activity.WebContentActivity
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.DeviceManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : ScreenTest() {


    /**
     * nextStartedActivity removes and returns the oldest queued start, so each call consumes one
     * intent. The tests therefore read exactly once per click, in click order.
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity

    /** The page [from] opened: its title and the address its web view loads. */
    private fun webPage(from: Activity): Pair<String, String> {
        val intent = started(from)
        assertEquals(WebContentActivity::class.java.name, intent.component!!.className)
        // Launching the page with the very intent the previous screen sent means its title and URL
        // come from the real extras, not from anything the test sets.
        val page = Robolectric.buildActivity(WebContentActivity::class.java, intent).setup().get()
        return page.binding.tc.title.text.toString() to shadowOf(page.binding.web).lastLoadedUrl
    }

    @Test
    fun logOutEndsTheSessionDropsTheDevicesAndReturnsToTheCodeLogin() {
        // A real token is obtained through the verify-code login and kept, so it can be replayed
        // against the server after logout.
        val token = runBlocking {
            val users = UserRepository(WeakReference(app))
            users.getVerifyCode(PHONE)
            users.loginWithVerifyCode(PHONE, server.code(PHONE)).data.token
        }
        // The warn flag is set to true first, so the later false read shows logout reset it rather
        // than that it was never set.
        app.saveValueToSp("ecg_open_warn", true)
        DeviceManager.init(app)
        DeviceManager.connect(VitalClient.registerDevice("E1", "VV330", DeviceModel.ECGPatch), 0, app)
        // A thermometer reading is delivered before logout, so the null sn check afterwards tests
        // a cleared device rather than an untouched one.
        BleManager.onTemperatureUpdated(TemperatureInfo("T21.00012345", 36.5f, 80))
        idle()
        assertTrue(VitalClient.getInstance().isConnected("E1"))

        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.exit.performClick()
        idle()
        // The confirmation dialog is found by the tag "0" it is shown under; the cast fails at
        // once if the exit click shows something else.
        val dialog = setting.supportFragmentManager.findFragmentByTag("0") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.sure)!!.performClick()
        // The started intent is read only after the screen is finishing, and the idle afterwards
        // drains the remaining main-looper work before the device and preference checks.
        until { setting.isFinishing }
        idle()
        assertEquals(LoginWithVerifyActivity::class.java.name, started(setting).component!!.className)
        assertFalse(VitalClient.getInstance().isConnected("E1"))
        assertNull(BleManager.currentDevice.value!!.sn)
        assertEquals("", app.getValueFromSp(key = "token", default = ""))
        assertFalse(app.getValueFromSp(key = "ecg_open_warn", default = false))
        // Putting the old token back and calling an authenticated endpoint checks the server side
        // too. A "401" code means the token no longer works there, not just that it was wiped
        // locally.
        app.saveValueToSp("token", token)
        assertEquals("401", runBlocking { UserRepository(WeakReference(app)).getUserTempWarn() }.code)
    }

    @Test
    fun settingsOpenTheAgreementsAndChangePassword() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.userServiceProtocol.performClick()
        // The expected pair is compared with what webPage read from the launched page, so both the
        // title and the address the web view loaded must match.
        assertEquals("用户服务协议" to "https://www.portal.example:8102/docs/yonghu/index.html", webPage(setting))
        setting.binding.privacyPolicy.performClick()
        assertEquals("隐私政策" to "https://www.portal.example:8102/docs/yingsi/index.html", webPage(setting))
        setting.binding.settingPs.performClick()
        assertEquals(ChangePasswordActivity::class.java.name, started(setting).component!!.className)
        // Each click is paired with exactly one started read, which keeps the queue of started
        // intents aligned with the clicks.
        setting.binding.accountLogout.performClick()
        assertEquals(AccountLogoutActivity::class.java.name, started(setting).component!!.className)
    }

    @Test
    fun cancellationNeedsTheAgreementTickThenHandsThePhoneOn() {
        app.saveValueToSp("phone", PHONE)
        val screen = Robolectric.buildActivity(AccountLogoutActivity::class.java).setup().get()
        screen.binding.logoutProtocol.performClick()
        assertEquals("注销协议", webPage(screen).first)
        // This click happens before the agreement box is ticked, so the screen must show the toast
        // and start nothing; the null read proves no intent was queued.
        screen.binding.sure.performClick()
        assertEquals("请先阅读并同意注销协议", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
        // Once choose is ticked, the same click must open the verify screen with the phone saved
        // above in its "bundle" extra.
        screen.binding.choose.performClick()
        screen.binding.sure.performClick()
        val next = started(screen)
        assertEquals(LogoutVerifyActivity::class.java.name, next.component!!.className)
        assertEquals(PHONE, next.getBundleExtra("bundle")!!.getString("phone"))
    }

    @Test
    fun guideReportAndAgreementOpenWithWhatTheirCodeShows() {
        // The guide reads its title and id from the "bundle" extra. With id 2, the two buttons are
        // expected to open the pair of guide pages listed below.
        val intent = Intent(app, GoodsUseGuideActivity::class.java).putExtra("bundle", bundleOf("title" to "血氧仪", "id" to 2))
        val guide = Robolectric.buildActivity(GoodsUseGuideActivity::class.java, intent).setup().get()
        assertEquals("血氧仪", guide.binding.tc.title.text.toString())
        guide.binding.userGuide.performClick()
        assertEquals("快速入门" to "https://www.guide-host.example:8102/yjjk/xueyangcaozuo/index.html", webPage(guide))
        guide.binding.goodsInfo.performClick()
        assertEquals("产品介绍" to "https://www.guide-host.example:8102/yjjk/xueyangshuoming/index.html", webPage(guide))

        // With no data loaded, the report shows only the time label, a zero rate and an empty
        // temperature.
        val report = Robolectric.buildActivity(ReportActivity::class.java).setup().get().binding
        assertEquals("报告生成时间：", report.reportTime.text.toString())
        assertEquals("0次/分", report.ahrValue.text.toString())
        assertEquals("", report.aTempValue.text.toString())

        val agreement = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        // assertSame checks the binding root is the first child of the content frame, meaning the
        // screen's content view is that binding.
        assertSame(agreement.binding.root, agreement.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }
}
