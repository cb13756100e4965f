/*
 * Splash screen that makes startup wait on a privacy consent flag kept in shared preferences. init
 * starts a timer that, 1.5 s after launch, either shows the consent dialog or opens MainActivity.
 * That one Timer field is cancelled when the user agrees and in onDestroy. Agreeing saves the
 * flag, sets up crash reporting and cactus on API 23 and up, then opens LoginWithVerifyActivity,
 * while declining closes every tracked activity. buildPrivacySpan turns the bracketed titles in
 * the dialog text into links to the agreement and policy pages.
 */
package com.telravex.healthcheck

import android.os.Build
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.gyf.cactus.ext.cactus
import com.gyf.immersionbar.ImmersionBar
import com.tencent.bugly.crashreport.CrashReport
import com.telravex.healthcheck.base.ActivityStackManager
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.databinding.ActivityWelcomeBinding
import com.telravex.healthcheck.databinding.DialogPrivacyBinding
import com.telravex.healthcheck.login.ui.LoginWithVerifyActivity
import com.telravex.healthcheck.new_.MainActivity
import com.telravex.healthcheck.view.CenterDialogFragment
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.Timer
import kotlin.concurrent.timer

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    /**
     * Assigned in init, which must run before the agree handler or onDestroy cancels it.
     */
    private lateinit var timer: Timer

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun init() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            init()
        }
        // Without the saved consent the privacy dialog comes before anything else.
        timer = if (getValueFromSp("privacy_consent", "is_agree", false) != true) {
            // Fires first after 1500 ms, then every 600000 ms (10 minutes) until cancelled, so an
            // unanswered dialog is shown again.
            timer(initialDelay = 1500, period = 10 * 60 * 1000) {
                // Timer callbacks run on the timer's own thread, so showing the dialog is posted
                // to the UI thread.
                runOnUiThread {
                    showPrivacyDialog()
                }
            }
        } else {
            timer(initialDelay = 1500, period = 10 * 60 * 1000) {
                turnTo(MainActivity::class.java)
                finish()
            }
        }
    }

    private fun showPrivacyDialog() {
        CenterDialogFragment<DialogPrivacyBinding>(R.layout.dialog_privacy, 0.75f) { vb, dialog ->
            val privacyTips = getString(R.string.privacy_tips)
            // Without LinkMovementMethod, taps on the ClickableSpans in the text would not reach
            // their onClick.
            vb.privacyTips.movementMethod = LinkMovementMethod.getInstance()
            vb.privacyTips.text = buildPrivacySpan(this, privacyTips)
            vb.agree.setOnClickListener {
                dialog.dismiss()
                // Stops the repeating timer so the dialog is not shown again after consent.
                timer.cancel()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initSdk()
                }
                // With this flag stored, the next launch takes the MainActivity branch in init.
                saveValueToSp("privacy_consent", "is_agree", true)
                // Waits 1500 ms on the main thread before opening the verification login screen.
                Handler(mainLooper).postDelayed({ goNext() }, 1500)
            }
            vb.cancel.setOnClickListener {
                dialog.dismiss()
                // Declining finishes every activity the stack manager tracks, then this one.
                ActivityStackManager.getInstance()?.finishAllActivities()
                finish()
            }
        }.show(supportFragmentManager, "privacy")
    }

    private fun goNext() {
        turnTo(LoginWithVerifyActivity::class.java)
    }

    /**
     * Expects str to hold 《 and 》 pairs, since every -1 index left by a failed scan is passed
     * straight to setSpan. Example: in "a《X》b《Y》" the scans give startLeft=1, endLeft=3,
     * startRight=5, endRight=7, so the spans cover [1,4) and [5,8), each bracketed title with its
     * brackets. With only one pair, both ranges are the same.
     */
    private fun buildPrivacySpan(context: android.content.Context, str: String): SpannedString {
        val privacySpan = SpannableStringBuilder()
        var startLeft = -1
        var endLeft = -1
        var startRight = -1
        var endRight = -1
        for (i in str.indices) {
            if (str[i].toString() == "《") {
                startLeft = i
                break
            }
        }
        for (i in str.indices) {
            if (str[i].toString() == "》") {
                endLeft = i
                break
            }
        }
        // The backward scans find the last 《 and 》, which mark the second title.
        for (i in str.indices.reversed()) {
            if (str[i].toString() == "《") {
                startRight = i
                break
            }
        }
        for (i in str.indices.reversed()) {
            if (str[i].toString() == "》") {
                endRight = i
                break
            }
        }
        // The text is appended first, because setSpan needs ranges inside the current length.
        privacySpan.append(str) //加载内容
        // setSpan's end is exclusive, so endLeft + 1 makes the closing 》 part of the span.
        privacySpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_light3)),
            startLeft,
            endLeft + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacySpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_light3)),
            startRight,
            endRight + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val serviceAgreementClickSpan = ServiceAgreementClickSpan(context) // 协议
        val privacyClickSpan = UserPrivacyClickSpan(context) // 隐私
        // The first title opens the service agreement and the last title opens the privacy policy.
        privacySpan.setSpan(
            serviceAgreementClickSpan,
            startLeft,
            endLeft + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacySpan.setSpan(
            privacyClickSpan,
            startRight,
            endRight + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannedString(privacySpan)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending timer callback once the activity is destroyed.
        timer.cancel()
    }

    /**
     * 初始化SDK
     */
    private fun initSdk() {
        // 腾讯bugly
        initCrash()
        // 初始化 cactus
        applicationContext.cactus {
            setTitle(getString(R.string.app_name))
            setChannelId(getString(R.string.app_name))
            setContent(getString(R.string.yyjk_is_running))
            setMusicInterval(60000L)
            setChannelName(getString(R.string.app_name))
            setSmallIcon(R.mipmap.ic_launcher)
            setMusicId(R.raw.main)
            setBackgroundMusicEnabled(true)
            setCrashRestartUIEnabled(true)
        }
    }

    /**
     * 初始化腾讯bugly
     */
    private fun initCrash() {
        // 获取当前包名
        val packageName = applicationContext.packageName
        // 获取当前进程名
        val processName = getProcessName(android.os.Process.myPid())
        // 设置是否为上报进程
        val strategy = CrashReport.UserStrategy(applicationContext)
        // Uploads from this process when its name matches the package name, which is the main
        // process, or when the name could not be read.
        strategy.setUploadProcess(processName == null || processName == packageName)
        // 初始化Bugly
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // /proc/<pid>/cmdline holds the process name followed by NUL bytes.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!processName.isNullOrEmpty()) {
                // Trimming every char up to ' ' also strips the trailing NULs from cmdline.
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            // Any failure, such as a missing file, is logged and falls through to return null.
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }
}
