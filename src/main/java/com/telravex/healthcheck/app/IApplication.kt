/*
 * Sets up the application: it stores a static reference to itself, registers for activity
 * lifecycle callbacks and starts the four warn tasks with this context. Only when the stored
 * privacy consent flag is true does it start crash reporting and a cactus keep-alive with a
 * notification and looping background music. The lifecycle callbacks pass activity creation and
 * destruction to ActivityStackManager and count started activities to track whether the app is in
 * the foreground. getProcessName reads the process name from /proc so that crash reports upload
 * only from the main process.
 */
package com.telravex.healthcheck.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.gyf.cactus.ext.cactus
import com.tencent.bugly.crashreport.CrashReport
import com.brirotro.sdk.VitalClient
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.ActivityStackManager
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.device.BleWarnTask
import com.telravex.healthcheck.device.BpWarnTask
import com.telravex.healthcheck.device.EcgWarnTask
import com.telravex.healthcheck.device.O2WarnTask
import com.telravex.healthcheck.util.DeviceManager
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class IApplication : Application(), Application.ActivityLifecycleCallbacks {
    companion object {
       /**
        * Stays null until onCreate runs, and the private setter means only this class can assign
        * it.
        */
       var app: IApplication? = null
            private set
    }
    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(this)
        BleWarnTask.init(this)
        EcgWarnTask.init(this)
        O2WarnTask.init(this)
        BpWarnTask.init(this)
        // The default of false means a missing "is_agree" value skips both crash reporting and the
        // keep-alive service.
        val isAgree = getValueFromSp(this, "privacy_consent", "is_agree", false)
        if(isAgree) {
            initCrash()
            cactus {
                //通知
                title = getString(R.string.app_name)
                channelId = getString(R.string.app_name)
                content = getString(R.string.yyjk_is_running)
                // 1000 * 60 is 60,000 ms, so the interval is one minute.
                musicInterval = (1000 * 60).toLong()
                channelName = getString(R.string.app_name)
                smallIcon = R.mipmap.ic_launcher
                musicId = R.raw.main
                backgroundMusicEnabled = true //后台播放音乐
                setCrashRestartUIEnabled(true) //开启崩溃重启UI
            }
        }
        DeviceManager.init(this)
        VitalClient.getInstance().allowWriteToFile(true)
    }

    private fun initCrash() {
        val context = applicationContext
        val packageName = context.packageName
        val processName = getProcessName(android.os.Process.myPid())
        val strategy = CrashReport.UserStrategy(context)
        // Upload is on when the name is unknown or equals the package name; a secondary process
        // such as "com.telravex.healthcheck:remote" differs, so it does not upload.
        strategy.isUploadProcess = processName == null || processName == packageName
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackManager.getInstance()?.onCreated(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Incremented on every start and decremented in onActivityStopped, so it counts the
        // activities currently started.
        startedCount++
    }

    /**
     * True from an activity's resume until no activity of the app is started any more.
     */
    var isForeground: Boolean = false
    private var startedCount = 0

    override fun onActivityResumed(activity: Activity) {
        isForeground = true
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement: with A started (1), then B (2), A stopped (1) and B stopped (0), only the
        // last stop clears isForeground.
        if (--startedCount == 0) isForeground = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackManager.getInstance()?.onDestroyed(activity)
    }

    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // cmdline holds the process name padded with NUL bytes and has no newline, so readLine
            // returns all of it.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // NUL has code 0, which is <= ' ', so trim removes the padding along with
                // whitespace.
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                // Runs on both the return path and the failure path, so the file is always closed.
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

        }
        return null
    }
}
