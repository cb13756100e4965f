/*
 * Robolectric tests for MainActivity's thermometer home. Login, members and warning settings come
 * from the server behind ServerTest. The temperature patch is simulated in two ways: by BLE
 * advertisements that the reader picks up in its package, which is instrumented, or by calling
 * BleManager.onTemperatureUpdated directly. The main looper advances in 16 ms frames with the
 * choreographer paused and alarms auto-scheduled, and later moves the clock by whole seconds. Each
 * activity started is kept in screens and torn down newest first, and each MediaPlayer shadow is
 * kept so tests can check the alarm sound.
 */
package com.telravex.healthcheck.home

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import camera.CameraSource
import com.brirotro.device.ThermometerAdvertiser.advertise
import com.brirotro.device.ThermometerAdvertiser.patch
import com.brirotro.model.TemperatureInfo
import com.brirotro.vdireaderimpl.VDIBleThermometerL
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jaygoo.widget.RangeSeekBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.saveValueToSp
import com.telravex.healthcheck.databinding.ItemSearchBleBinding
import com.telravex.healthcheck.device.BleWarnTask
import com.telravex.healthcheck.home.activity.BleSearchActivity
import com.telravex.healthcheck.home.bean.BleTempDevice
import com.telravex.healthcheck.login.PHONE
import com.telravex.healthcheck.login.ServerTest
import com.telravex.healthcheck.login.remote.EquipmentRepository
import com.telravex.healthcheck.login.remote.UserRepository
import com.telravex.healthcheck.login.vm.UserViewModel
import com.telravex.healthcheck.mine.activity.SettingActivity
import com.telravex.healthcheck.mine.activity.UserHistoryActivity
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.mine.bean.UserTempWarn
import com.telravex.healthcheck.new_.MainActivity
import com.telravex.healthcheck.scan.QRBarScanActivity
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.view.BottomCallDialog
import com.telravex.healthcheck.view.BottomEquipmentDialog
import com.telravex.healthcheck.view.BottomSettingDialog
import com.telravex.healthcheck.view.ScanTureResultDialog
import com.telravex.healthcheck.view.TempConnectTipsDialog
import com.telravex.healthcheck.view.ecg.WarnDialog
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowToast

/** The home screen; new_ is instrumented so that its alarm interval runs on Robolectric's clock. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.brirotro.vdireaderimpl", "com.telravex.healthcheck.new_"])
class MainActivityTest : ServerTest() {
    /**
     * The serial and address of the patch that pair, reading and feed all use; other serials stand
     * for different patches.
     */
    private val sn = "T21.00012345"
    private val mac = "C0:FF:EE:00:18:09"
    /**
     * Activities started by this test, destroyed in reverse order afterwards.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    private val players = mutableListOf<ShadowMediaPlayer>()
    private lateinit var users: UserRepository
    private lateinit var main: MainActivity
    private var memberId = 0

    @Before
    fun loginWithMember() {
        bluetooth(true)
        // Alarms set through AlarmManager fire as soon as the clock passes their time.
        ShadowAlarmManager.setAutoSchedule(true)
        // With the choreographer paused, frames advance only as the looper clock moves, which
        // keeps the search screen's animation from spinning forever.
        ShadowChoreographer.setPaused(true)
        // Each data source reports 3000 ms with no preparation delay, and every player's shadow is
        // recorded so alarm sound can be checked.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        BleManager.reader = VDIBleThermometerL(app)
        BleManager.currentDevice.value = BleTempDevice(null, "", 0)
        users = UserRepository(WeakReference(app))
        // Logs in with the code the server issued and adds member Ann (sex 1, relationship 2). It
        // also saves a warn setting of interval 1 and temperature 37.5, which the settings dialog
        // later shows as "37.5℃" and "1分钟".
        runBlocking {
            users.getVerifyCode(PHONE)
            users.loginWithVerifyCode(PHONE, server.code(PHONE))
            users.addSubAccount("Ann", 1, "1990-01-02", 2)
            users.updateUserTemp(1, 37.5f)
            memberId = users.getSubAccount().data.single().id
        }
    }

    @After
    fun close() {
        // Destroying in reverse order closes screens started on top before MainActivity.
        screens.reversed().forEach { it.pause().stop().destroy() }
        BleManager.reader.destroy()
        // Stops any alarm sound a test left playing.
        BleWarnTask.stopMusic()
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }

    private fun open() {
        main = start(MainActivity::class.java).get()
        val vm = ViewModelProvider(main)[UserViewModel::class.java]
        // Ann's name and the temperature warn setting both load asynchronously from the server.
        until { main.binding.userName.text == "Ann" && vm.tempWarn.value != null }
    }

    private fun until(done: () -> Boolean) {
        // Polls for up to 10 s of wall time; the final assert makes a timeout fail.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    private fun bluetooth(on: Boolean) = shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(on)

    /** Frames wait for the clock (the search screen's rings turn for as long as it is open); one frame passes. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun grant(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // A result array of zeros means every permission was granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
    }

    /**
     * Unlike HomeHost's popup, this one does not check isShow, so a null result means no popup of
     * that type is attached at all.
     */
    private inline fun <reified T : BasePopupView> popup(): T? =
        main.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().firstOrNull()

    private fun chooseKind(index: Int) {
        main.binding.addDevice.performClick()
        idle()
        // Index 0 of the device dialog opens the thermometer search and index 2 opens
        // HomeActivity, as the thermometer test checks.
        popup<BottomEquipmentDialog>()!!.findViewById<RecyclerView>(R.id.rv).getChildAt(index).performClick()
        idle()
    }

    /** The home screen stops while the scanner is in front; the scanner's result comes as it starts again. */
    private fun scanned(request: Intent, text: String) {
        // screens.first() is MainActivity, which stops while the scanner is in front.
        val home = screens.first().pause().stop()
        val scanner = start(QRBarScanActivity::class.java, request).get()
        // The text is encoded as a 240 by 240 QR matrix and fed as one camera frame: dark modules
        // become 0 and light ones -1. Index it maps to column it % 240 and row it / 240.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        CameraSource.feed(ByteArray(240 * 240) { if (code[it % 240, it / 240]) 0 else -1 }, 240, 240)
        idle()
        home.restart()
        // The scanner's result arrives between restart and resume, in the order the platform uses.
        shadowOf(main).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        home.resume()
        idle()
    }

    private fun click(popup: BasePopupView?, id: Int) = popup!!.findViewById<View>(id).performClick().also { idle() }

    /** The pairing BleSearchActivity's tap starts, then the screen goes off so the reader scans on. */
    private fun pair() {
        // Location permission and discovery let the reader see the first advertisement. The serial
        // is then posted on the bus under key 10013, which is the key BleSearchActivity's tap goes
        // through.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        BleManager.reader.checkBle()
        BleManager.reader.startDeviceDiscovery()
        advertise(app, mac, -60, patch(sn, 36.0f, 90))
        LiveEventBus.get("10013", String::class.java).post(sn)
        BleManager.reader.stopDeviceDiscovery()
        // After screen-off the reader keeps scanning for the patch's later advertisements.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
    }

    /** The patch's next advertisement; sixteenths of a degree, the reader adds 0.28. */
    private fun reading(temperature: Float, battery: Int = 80, afterSeconds: Long = 16) {
        // Advances the clock 16 s by default, so interval rules see time pass. For example
        // reading(36.5f) shows 36.8℃ because of the 0.28 the reader adds.
        later(afterSeconds)
        advertise(app, mac, -60, patch(sn, temperature, battery))
        idle()
    }

    private fun history(): List<Float> {
        // Uses Robolectric's clock, which later moves forward, so the query asks for the day the
        // readings were taken.
        val day = SimpleDateFormat("yyyy-MM-dd").format(ShadowSystem.currentTimeMillis())
        return runBlocking { EquipmentRepository(WeakReference(app)).getTemperatureHistory(memberId, day) }.data.map { it.temperature }
    }

    /** A reading as the reader hands it to BleManager. */
    private fun feed(raw: Float, battery: Int = 80) {
        // The reader is bypassed, so nothing is added to the value: feed(36.5f) shows 36.5℃.
        BleManager.onTemperatureUpdated(TemperatureInfo(sn, raw, battery))
        idle()
    }

    private fun image(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun textColor() = main.binding.tempData.currentTextColor

    @Test
    fun headerShowsTheFirstMemberAndOpensSettingsAndItsHistory() {
        open()
        val stored = Gson().fromJson(app.getValueFromSp(key = "current_user", default = ""), MemberBean::class.java)
        // The first member is stored as current_user.
        assertEquals(memberId, stored.id)
        main.binding.userImg.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.binding.history.performClick()
        val history = shadowOf(main).nextStartedActivity
        assertEquals(UserHistoryActivity::class.java.name, history.component!!.className)
        val bundle = history.getBundleExtra("bundle")!!
        // The bundle carries Ann's id, name, relationship 2 and sex 1, as added at login.
        assertEquals(listOf<Any?>(memberId, "Ann", 2, 1), listOf("id", "name", "relationship", "sex").map { bundle.get(it) })
    }

    @Test
    fun storedMemberStaysCurrent() {
        runBlocking { users.addSubAccount("Bob", 0, "1960-05-06", 1) }
        val bob = runBlocking { users.getSubAccount() }.data.last()
        // A member saved before launch must be shown instead of the first member.
        app.saveValueToSp(key = "current_user", value = Gson().toJson(bob))
        main = start(MainActivity::class.java).get()
        until { main.binding.userName.text == "Bob" }
        main.binding.history.performClick()
        assertEquals(bob.id, shadowOf(main).nextStartedActivity.getBundleExtra("bundle")!!.getInt("id"))
    }

    @Test
    fun thermometerIsSearchedPairedAndShown() {
        open()
        chooseKind(2)
        assertEquals(HomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        chooseKind(0)
        val searchIntent = shadowOf(main).nextStartedActivity
        assertEquals(BleSearchActivity::class.java.name, searchIntent.component!!.className)

        // MainActivity stops while the search screen is in front.
        val home = screens.first().pause().stop()
        val search = start(BleSearchActivity::class.java, searchIntent)
        // The search screen asks for fine location first.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(search.get()).lastRequestedPermission.requestedPermissions[0])
        grant(search.get())
        advertise(app, mac, -60, patch(sn, 36.0f, 90))
        // The second patch's serial and address differ from the first, so the list must show two
        // rows in advertisement order.
        advertise(app, "C0:FF:EE:00:18:0A", -60, patch("T21.00012346", 36.0f, 90))
        idle()
        idle()
        val rows = search.get().binding.rv
        assertEquals(listOf(sn, "T21.00012346"), rows.children.map { DataBindingUtil.getBinding<ItemSearchBleBinding>(it)!!.sn.text.toString() }.toList())
        // Tapping a row chooses that patch and finishes the search.
        rows.getChildAt(0).performClick()
        assertTrue(search.get().isFinishing)
        shadowOf(main).clearNextStartedActivities()
        search.pause().stop().destroy()
        screens -= search
        home.restart().resume()
        idle()
        // While waiting for the chosen patch's first reading, the connecting status is visible.
        assertEquals(View.VISIBLE, main.binding.connectStatus.visibility)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        reading(36.5f)
        // The firmware text and the 80% battery come from this advertisement, and 36.5 plus 0.28
        // shows as 36.8℃.
        assertEquals(listOf(sn, "V2.0", "80%", "36.8℃"),
            listOf(main.binding.deviceIdValue, main.binding.firmwareValue, main.binding.powerValue, main.binding.tempData).map { it.text.toString() })
        assertEquals(View.GONE, main.binding.connectStatus.visibility)

        // Choosing the thermometer while one is connected first asks through the tips dialog.
        // Answering no keeps the patch and opens nothing.
        chooseKind(0)
        click(popup<TempConnectTipsDialog>(), R.id.no)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(sn, BleManager.currentDevice.value!!.sn)
        chooseKind(0)
        // Answering sure forgets the current patch and opens the search.
        click(popup<TempConnectTipsDialog>(), R.id.sure)
        assertEquals(BleSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(BleManager.currentDevice.value!!.sn)
    }

    @Test
    fun scannedPatchIsPairedAfterASilentOneOffersAnotherScan() {
        open()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // With Bluetooth off, scanning only shows the availability toast and starts no scanner.
        bluetooth(false)
        main.binding.addDevice.performClick()
        idle()
        click(popup<BottomEquipmentDialog>(), R.id.scan)
        assertEquals(main.getString(R.string.please_check_ble_available), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        bluetooth(true)
        main.binding.addDevice.performClick()
        idle()
        click(popup<BottomEquipmentDialog>(), R.id.scan)
        val silent = "T21.00099999"
        // This serial never advertises, so after 61 s the retry dialog names it. Confirming opens
        // the scanner again.
        scanned(shadowOf(main).nextStartedActivity, silent)
        assertEquals(View.VISIBLE, main.binding.connectStatus.visibility)
        later(61)
        val retry = popup<ScanTureResultDialog>()!!
        assertEquals(main.getString(R.string.device_temp_connect_fail, silent), retry.findViewById<TextView>(R.id.content).text.toString())
        click(retry, R.id.sure)
        val again = shadowOf(main).nextStartedActivity
        assertEquals(QRBarScanActivity::class.java.name, again.component!!.className)

        scanned(again, sn)
        // The scanned patch does advertise, so pairing completes and the reading replaces the
        // connecting status.
        advertise(app, mac, -60, patch(sn, 36.0f, 90))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        reading(36.5f)
        assertEquals(listOf(sn, "36.8℃"), listOf(main.binding.deviceIdValue, main.binding.tempData).map { it.text.toString() })
        assertEquals(View.GONE, main.binding.connectStatus.visibility)
    }

    @Test
    fun readingsAreShownUploadedAndAHighOneRaisesTheAlarm() {
        // The temperature alarm switch is turned on before the screen loads its settings.
        app.saveValueToSp("ble_temp_open_warn", true)
        open()
        pair()
        reading(36.5f, 80)
        assertEquals("36.8℃", main.binding.tempData.text.toString())
        // A battery level of 80 gives the third power icon.
        assertEquals(R.drawable.icon_power_3, image(main.binding.powerImg))
        val normal = textColor()
        until { history() == listOf(36.8f) }

        // 37.5 read as 37.8 is above Ann's 37.5 threshold. The screen turns red, the warn dialog
        // appears and one alarm sound starts; a battery level of 15 gives the empty icon.
        reading(37.5f, 15)
        assertEquals("37.8℃", main.binding.tempData.text.toString())
        assertEquals(R.drawable.icon_power_0, image(main.binding.powerImg))
        assertEquals(R.drawable.background_temp_high, image(main.binding.backgroundImg))
        assertEquals(main.getColor(R.color.temp_data_red), textColor())
        val warn = popup<WarnDialog>()!!
        assertEquals(main.getString(R.string.warn_temp), warn.findViewById<TextView>(R.id.content).text.toString())
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        // Confirming closes the dialog, ends the sound and starts the one-minute interval.
        click(warn, R.id.sure)
        assertNull(popup<WarnDialog>())
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)

        // Sixteen seconds later the reading is still high but inside the interval, so no dialog
        // and no new player.
        reading(37.5f, 15)
        assertNull(popup<WarnDialog>())
        assertEquals(1, players.size)
        // Another 45 s, 61 s after the confirmation, ends the interval and raises the alarm again
        // with a new player.
        reading(37.5f, 15, afterSeconds = 45)
        assertTrue(popup<WarnDialog>()!!.isShow)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)

        // 36.0 is read as 36.3, so the screen returns to normal and the sound ends.
        reading(36.0f, 90)
        assertEquals(R.drawable.background_temp_normal, image(main.binding.backgroundImg))
        assertEquals(normal, textColor())
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
        // Every reading is uploaded, so the history holds all five values in order.
        until { history() == listOf(36.8f, 37.8f, 37.8f, 37.8f, 36.3f) }
    }

    @Test
    fun warningSettingsLoadSaveAndDisconnect() {
        open()
        // Settings are disabled until a patch is paired.
        assertFalse(main.binding.warningSetting.isEnabled)
        pair()
        reading(36.5f)
        main.binding.warningSetting.performClick()
        // The dialog is measured only after it appears, and drag needs its width.
        until { (popup<BottomSettingDialog>()?.width ?: 0) > 0 }
        val dialog = popup<BottomSettingDialog>()!!
        val temp = dialog.findViewById<RangeSeekBar>(R.id.tempSeekBar)
        val time = dialog.findViewById<RangeSeekBar>(R.id.timeSeekBar)
        assertEquals(listOf("37.5℃", "1分钟"), listOf(temp, time).map { it.leftSeekBar.indicatorText })
        val ctrl = dialog.findViewById<SwitchCompat>(R.id.ctrl)
        assertFalse(ctrl.isChecked)
        // The temperature bar runs from 32 to 42 and the time bar from 1 to 30. Dragging to 38.02
        // and 29.4 saves 38.0 and 29.
        drag(temp, 32f, 42f, 38.02f)
        drag(time, 1f, 30f, 29.4f)
        ctrl.performClick()
        click(dialog, R.id.sure)
        // The new setting is saved to the server, the switch and the threshold are saved to
        // preferences, and a reading of 37.8 is then below 38.0 and normal.
        until { runBlocking { users.getUserTempWarn() }.data == UserTempWarn(29, 38.0f) }
        assertEquals(true, app.getValueFromSp(key = "ble_temp_open_warn", default = false))
        until { app.getValueFromSp(key = "high_temp", default = 0f) == 38.0f }
        reading(37.5f)
        assertEquals(R.drawable.background_temp_normal, image(main.binding.backgroundImg))

        main.binding.warningSetting.performClick()
        until { popup<BottomSettingDialog>() != null }
        // Disconnect closes the dialog, forgets the patch, resets both texts and disables the
        // settings again.
        click(popup<BottomSettingDialog>(), R.id.disconnect)
        assertNull(popup<BottomSettingDialog>())
        assertNull(BleManager.currentDevice.value!!.sn)
        assertEquals(listOf("未连接", main.getString(R.string.no_temp_data)),
            listOf(main.binding.deviceIdValue, main.binding.tempData).map { it.text.toString() })
        assertFalse(main.binding.warningSetting.isEnabled)
    }

    private fun drag(bar: RangeSeekBar, min: Float, max: Float, to: Float) {
        // The thumb travels between insets of 14 dp on each side. The touch point is that fraction
        // of the inner width: 38.02 on 32 to 42 is 60.2% of it.
        val inset = 14 * bar.resources.displayMetrics.density
        val x = inset + (bar.width - 2 * inset) * (to - min) / (max - min)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point make the bar jump its thumb there.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
    }

    @Test
    fun contactServiceDialsTheHotline() {
        open()
        main.binding.contactService.performClick()
        idle()
        val dialog = popup<BottomCallDialog>()!!
        assertEquals("010-55550100", dialog.findViewById<TextView>(R.id.phone).text.toString())
        // Tapping the number starts a dial intent for it and closes the dialog.
        click(dialog, R.id.phone)
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:010-55550100"), dial.data)
        assertNull(popup<BottomCallDialog>())
    }

    @Test
    fun readingIsRoundedBeforeTheThresholdAndBatteryIconFollowsTheLevel() {
        open()
        // Battery levels 20, 21, 40, 41, 61, 80 and 81 pin where each power icon begins and ends.
        val icons = listOf(20 to R.drawable.icon_power_0, 21 to R.drawable.icon_power_1, 40 to R.drawable.icon_power_1,
            41 to R.drawable.icon_power_2, 61 to R.drawable.icon_power_3, 80 to R.drawable.icon_power_3, 81 to R.drawable.icon_power_4)
        for ((level, icon) in icons) {
            feed(37.54f, level)
            assertEquals(icon, image(main.binding.powerImg))
        }
        // 37.54 is shown as 37.5, and 37.5 against the 37.5 threshold counts as normal.
        assertEquals("37.5℃", main.binding.tempData.text.toString())
        assertEquals(R.drawable.background_temp_normal, image(main.binding.backgroundImg))
        // 37.55 is shown as 37.6 and turns high, so rounding happens before the comparison.
        feed(37.55f)
        assertEquals("37.6℃", main.binding.tempData.text.toString())
        assertEquals(R.drawable.background_temp_high, image(main.binding.backgroundImg))
    }

    @Test
    fun highReadingWithTheSwitchOffOnlyTurnsTheScreenRed() {
        open()
        feed(38.5f)
        assertEquals(R.drawable.background_temp_high, image(main.binding.backgroundImg))
        assertNull(popup<WarnDialog>())
        assertTrue(players.isEmpty())
    }

    @Test
    fun anAccountWithoutASavedThresholdUsesTheDefaultOf37_2() {
        loginWithMembers("Cy", phone = "13900000002")
        main = start(MainActivity::class.java).get()
        until { main.binding.userName.text == "Cy" }
        // Polls because the settings load asynchronously. Once they arrive, 38.4 is high and 37.2
        // is normal, so 37.2 itself does not count as high.
        until { feed(38.4f); image(main.binding.backgroundImg) == R.drawable.background_temp_high }
        feed(37.2f)
        assertEquals(R.drawable.background_temp_normal, image(main.binding.backgroundImg))

        main.binding.warningSetting.performClick()
        until { (popup<BottomSettingDialog>()?.width ?: 0) > 0 }
        // Saving the dialog untouched stores interval 1 and temperature 32 for this account.
        click(popup<BottomSettingDialog>(), R.id.sure)
        until { runBlocking { users.getUserTempWarn() }.data == UserTempWarn(1, 32f) }
    }

    @Test
    fun anAccountWithoutMembersShowsReadingsAndOpensNoHistory() {
        loginWithMembers(phone = "13900000003")
        main = start(MainActivity::class.java).get()
        // With no members, the screen still shows readings, but history opens nothing.
        until { ViewModelProvider(main)[UserViewModel::class.java].subCountList.value != null }
        feed(36.5f)
        assertEquals("36.5℃", main.binding.tempData.text.toString())
        main.binding.history.performClick()
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun disconnectRearmsTheAlarmAtOnce() {
        app.saveValueToSp("ble_temp_open_warn", true)
        open()
        feed(38.5f)
        click(popup<WarnDialog>(), R.id.sure)
        // A second high reading inside the interval after confirming stays silent.
        feed(38.5f)
        assertNull(popup<WarnDialog>())
        // Clearing the device resets the screen and ends the interval, so the next high reading
        // alarms at once with a second player.
        BleManager.clear()
        idle()
        assertEquals(main.getString(R.string.not_connect), main.binding.deviceIdValue.text.toString())
        feed(38.5f)
        assertTrue(popup<WarnDialog>()!!.isShow)
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.STARTED), players.map { it.state })
    }

    @Test
    fun scanOfTheCurrentPatchChangesNothingAndASilentSearchedOneOnlyToasts() {
        open()
        feed(36.5f)
        // Posting the serial that is already connected leaves the screen unchanged.
        LiveEventBus.get("10013", String::class.java).post(sn)
        idle()
        assertEquals(View.GONE, main.binding.connectStatus.visibility)
        assertEquals(sn, main.binding.deviceIdValue.text.toString())
        // Another serial disconnects the current one and shows the connecting status.
        LiveEventBus.get("10013", String::class.java).post("T21.00012346")
        idle()
        assertEquals(View.VISIBLE, main.binding.connectStatus.visibility)
        assertEquals(main.getString(R.string.not_connect), main.binding.deviceIdValue.text.toString())
        // That patch never advertises, so after 61 s this path shows only a toast and no retry
        // dialog, unlike a scanned serial.
        later(61)
        assertEquals(View.GONE, main.binding.connectStatus.visibility)
        assertEquals(main.getString(R.string.device_temp_connect_fail2), ShadowToast.getTextOfLatestToast())
        assertNull(popup<ScanTureResultDialog>())
    }

    @Test
    fun searchAnswersTheLocationRequestOnce() {
        bluetooth(false)
        // A result of -1 means denied and gives the location toast. A result of 0, with the
        // permissions also granted, reaches the Bluetooth check, which fails because Bluetooth is
        // off.
        for ((result, message) in listOf(-1 to R.string.fine_location_forbidden, 0 to R.string.please_check_ble_available)) {
            ShadowToast.reset()
            val search = start(BleSearchActivity::class.java).get()
            val request = shadowOf(search).lastRequestedPermission
            if (result == 0) shadowOf(app).grantPermissions(*request.requestedPermissions)
            // The results array has two entries, one for each permission the search screen
            // requests.
            search.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { result })
            idle()
            // Exactly one toast is shown for each answer.
            assertEquals(1, ShadowToast.shownToastCount())
            assertEquals(search.getString(message), ShadowToast.getTextOfLatestToast())
        }
    }
}
