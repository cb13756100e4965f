/*
 * Holds the state for the device and health-history screens, each public call launching a
 * coroutine in viewModelScope that wraps one EquipmentRepository call in request. On success the
 * returned data goes to a LiveData field; on failure the result's message goes to status. Some
 * history loads first derive summary values (reading extremes, a temperature fall-back count,
 * current and average blood pressure), so those fields are set before the list they come from.
 * Upload methods report success only through the caller's callback. getMineDeviceList builds a
 * fixed five-entry device list from the connection state held by BleManager, DeviceManager and
 * BeltManager.
 */
package com.telravex.healthcheck.login.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.getValueFromSp
import com.telravex.healthcheck.base.log
import com.telravex.healthcheck.base.request
import com.telravex.healthcheck.login.remote.EquipmentRepository
import com.telravex.healthcheck.mine.bean.BloodO2HistoryBean
import com.telravex.healthcheck.mine.bean.BloodPressureHistory
import com.telravex.healthcheck.mine.bean.EquipmentManageBean
import com.telravex.healthcheck.mine.bean.HeartHistoryBean
import com.telravex.healthcheck.mine.bean.SleepBeltHistory
import com.telravex.healthcheck.mine.bean.TemperatureHistory
import com.telravex.healthcheck.util.BeltManager
import com.telravex.healthcheck.util.BleManager
import com.telravex.healthcheck.util.DeviceManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Extends AndroidViewModel so that dealTemData can reach the Application through getApplication to
 * read the stored temperature threshold.
 */
class EquipmentViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The repository receives the Application only through a WeakReference. It is internal, so
     * other code in the same module can call it directly.
     */
    internal val repository = EquipmentRepository(WeakReference(app))
    /**
     * Every request method writes status only in its failure branch. Because setValue notifies
     * observers on each assignment, the same error message arriving twice is delivered twice.
     */
    val status = MutableLiveData<String>()
    /**
     * Only getBloodO2Data, getHeartData and uploadBloodO2Data toggle this flag. Each sets it true
     * before the request and false after either outcome.
     */
    val loading = MutableLiveData(false)

    // 血氧数据
    private val _bloodO2Data = MutableLiveData<List<BloodO2HistoryBean>>()
    /**
     * The public property is typed MutableLiveData and points at the same object as the private
     * field, so outside code can also write to it.
     */
    val bloodO2Data: MutableLiveData<List<BloodO2HistoryBean>> = _bloodO2Data
    // 心电数据
    private val _heartData = MutableLiveData<List<HeartHistoryBean>?>()
    val heartData: MutableLiveData<List<HeartHistoryBean>?> = _heartData
    // 体温数据
    private val _tempData = MutableLiveData<List<TemperatureHistory>>()
    val tempData: MutableLiveData<List<TemperatureHistory>> = _tempData
    // 血压数据
    private val _bpData = MutableLiveData<List<BloodPressureHistory>>()
    val bpData: MutableLiveData<List<BloodPressureHistory>> = _bpData

    // 体温最大值
    val maxTem = MutableLiveData<Float>()
    // 体温超标次数
    val maxTemTimes = MutableLiveData<Int>()

    // 最大心率
    val maxHeart = MutableLiveData<Int>()
    // 最小心率
    val minHeart = MutableLiveData<Int>()
    // 最大呼吸率
    val maxbr = MutableLiveData<Int>()
    // 最小呼吸率
    val minbr = MutableLiveData<Int>()

    // 最小血氧
    val minPO2 = MutableLiveData<Int>()
    // 最大心率值
    val maxBloodHR = MutableLiveData<Int>()
    // 最小心率值
    val minBloodHR = MutableLiveData<Int>()

    // 体温历史时间戳
    val tempTimeList = MutableLiveData<List<String>>()
    // 心电历史时间戳
    val ecgTimeList = MutableLiveData<List<String>>()
    // 血氧历史时间戳
    val o2TimeList = MutableLiveData<List<String>>()
    // 血压历史时间戳
    val bpTimeList = MutableLiveData<List<String>>()

    /**
     * Receives the deviceList instance itself, not a copy.
     */
    val myDeviceList = MutableLiveData<List<EquipmentManageBean>>()

    /**
     * getMineDeviceList clears and refills this list on every call. Because myDeviceList holds the
     * same instance, the list that observers already received changes along with it.
     */
    val deviceList = mutableListOf<EquipmentManageBean>()
    // 当前血压
    val currentBp = MutableLiveData<String>()
    // 日均血压
    val dayAvBp = MutableLiveData<String>()
    // 条带时间戳
    val beltTimeList = MutableLiveData<List<String>>()
    // 条带历史
    val beltHistory = MutableLiveData<List<SleepBeltHistory>>()

    /**
     * If the call succeeds but data is null, nothing is published, yet loading is still reset to
     * false.
     */
    fun getBloodO2Data(subId: Int, time: String) {
        viewModelScope.launch {
            loading.value = true
            val result = request { repository.getBloodO2History(subId, time) }
            if (result.success) {
                result.data?.let {
                    dealBloodO2(it)
                    _bloodO2Data.value = it
                }
            } else {
                status.value = result.message
            }

            loading.value = false
        }
    }

    /**
     * Example: bloodOxygen values 97, 95, 98 and pulseRate values 70, 82, 76 give minPO2 95,
     * maxBloodHR 82 and minBloodHR 70.
     */
    private fun dealBloodO2(history: List<BloodO2HistoryBean>) {
        // Each statistic falls back to 0 when the history is empty.
        minPO2.value = history.minOfOrNull { it.bloodOxygen } ?: 0
        maxBloodHR.value = history.maxOfOrNull { it.pulseRate } ?: 0
        minBloodHR.value = history.minOfOrNull { it.pulseRate } ?: 0
        log(msg = "最小的心率值是：${minBloodHR.value}")
    }

    /**
     * Follows the same flow as getBloodO2Data. _heartData is declared nullable but is only ever
     * set here from non-null data.
     */
    fun getHeartData(subId: Int, time: String) {
        viewModelScope.launch {
            loading.value = true
            val result = request { repository.getHeartHistory(subId, time) }
            if (result.success) {
                result.data?.let {
                    dealEcgData(it)
                    _heartData.value = it
                }
            } else {
                status.value = result.message
            }
            loading.value = false
        }
    }

    /**
     * Extremes of heartRate and avRR are taken independently. For example, rates 60, 75, 90 with
     * avRR 800, 650, 700 give maxHeart 90, minHeart 60, maxbr 800 and minbr 650.
     */
    private fun dealEcgData(history: List<HeartHistoryBean>) {
        val list: MutableList<HeartHistoryBean> = mutableListOf()
        list.addAll(history)
        // An empty history sets all four values to 0.
        maxHeart.value = list.maxOfOrNull { it.heartRate } ?: 0
        minHeart.value = list.minOfOrNull { it.heartRate } ?: 0
        maxbr.value = list.maxOfOrNull { it.avRR } ?: 0
        minbr.value = list.minOfOrNull { it.avRR } ?: 0
    }

    /**
     * The callback runs on any success, even when data is null; in that case tempTimeList keeps
     * its previous value. On failure the callback is not called.
     */
    fun getTemperatureHistoryTime(subId: Int, time: String, callback: () -> Unit) {
        viewModelScope.launch {
            val result = request { repository.getTemperatureHistoryTime(subId, time) }
            if (result.success) {
                result.data?.let {
                    tempTimeList.value = it
                }
                callback()
            } else {
                status.value = result.message
            }
        }
    }

    /**
     * On success with non-null data, ecgTimeList is set before the callback runs, so the callback
     * can read it.
     */
    fun getHeartHistoryTime(subId: Int, time: String, callback: () -> Unit) {
        viewModelScope.launch {
            val result = request { repository.getHeartHistoryTime(subId, time) }
            // On failure only status is set.
            if (result.success) {
                result.data?.let {
                    ecgTimeList.value = it
                }
                callback()
            } else {
                status.value = result.message
            }
        }
    }

    fun getBloodO2HistoryTime(subId: Int, time: String, callback: () -> Unit) {
        viewModelScope.launch {
            val result = request { repository.getBloodO2HistoryTime(subId, time) }
            // On failure only status is set.
            if (result.success) {
                result.data?.let {
                    o2TimeList.value = it
                }
                callback()
            } else {
                status.value = result.message
            }
        }
    }

    /**
     * Unlike the blood-oxygen and heart loaders, this one neither toggles loading nor takes a
     * callback.
     */
    fun getTempData(subId: Int, time: String) {
        viewModelScope.launch {
            val result = request { repository.getTemperatureHistory(subId, time) }
            if (result.success) {
                result.data?.let {
                    dealTemData(it)
                    _tempData.value = it
                }
            } else {
                status.value = result.message
            }
        }
    }

    private fun dealTemData(list: List<TemperatureHistory>) {
        // The threshold is read from shared preferences under "high_temp". With the 0f default,
        // every positive temperature counts as above it.
        val highTemp: Float = getApplication<Application>().getValueFromSp(key = "high_temp", default = 0f)
        val mutableList = mutableListOf<TemperatureHistory>()
        mutableList.addAll(list)
        maxTem.value = mutableList.maxOfOrNull { it.temperature } ?: 0f
        // 统计体温从超标回落到正常的次数
        var fallBackCount = 0
        // Counts each reading above the threshold whose immediate successor is at or below it.
        // Example with threshold 37.3 and temperatures 37.5, 37.0, 37.8, 37.9, 37.1: the
        // transitions 37.5→37.0 and 37.9→37.1 count, giving 2, while 37.8→37.9 does not. maxTem is
        // 37.9.
        mutableList.forEachIndexed { index, temperatureHistory ->
            if (temperatureHistory.temperature > highTemp) {
                val nextIndex = index + 1
                // The last reading has no successor, so it is skipped rather than indexed past the
                // end.
                if (nextIndex <= mutableList.size - 1) {
                    val next = mutableList[nextIndex]
                    if (next.temperature <= highTemp) fallBackCount++
                }
            }
        }
        maxTemTimes.value = fallBackCount
    }

    /**
     * Unlike the other uploads, this one toggles loading. The callback runs only on success.
     */
    fun uploadBloodO2Data(userSubId:Int,machineId: String, timestamp: Long, pulseRate: Int, battery: Int, pi: Float, bloodOxygen: String, callback: () -> Unit) {
        viewModelScope.launch {
            loading.value = true
            val result = request {
                repository.uploadBloodO2Data(userSubId, machineId, timestamp, pulseRate, battery, pi, bloodOxygen)
            }
            if (result.success) callback() else status.value = result.message

            loading.value = false
        }
    }

    /**
     * The callback runs only on success; a failure sets status only.
     */
    fun uploadEcgData(userSubId: Int, deviceNumber: String, timestamp: Long, heartRate: Int, avRR: Int, callback: () -> Unit) {
        viewModelScope.launch {
            val result = request { repository.uploadEcgData(userSubId, deviceNumber, timestamp, heartRate, avRR) }
            if (result.success) callback() else status.value = result.message
        }
    }

    /**
     * Passes its six values to the repository in the order shown. Success is reported only through
     * the callback.
     */
    fun uploadTempData(
        userSubId: Int, deviceNumber: String, temperatureStatus: String, timestamp: Long, temperature: Float, battery: Float, callback: () -> Unit
    ) {
        viewModelScope.launch {
            val result = request {
                repository.uploadTempData(
                    userSubId, deviceNumber, temperatureStatus, timestamp, temperature, battery
                )
            }
            if (result.success) callback() else status.value = result.message
        }
    }

    /**
     * The list is rebuilt synchronously with ids 0 to 4 in a fixed order. Each entry's flag is
     * true when the matching manager's current device value is non-null. The temperature patch
     * entry checks sn, while the other four check device.
     */
    fun getMineDeviceList() {
        deviceList.clear()
        deviceList.add(
            EquipmentManageBean(
                0,
                BleManager.currentDevice.value?.sn != null,
                R.drawable.icon_body_temperature_patch,
                "VV200蓝牙体温贴"
            )
        )
        deviceList.add(
            EquipmentManageBean(
                1,
                DeviceManager.currentEcgDevice.value?.device != null,
                R.drawable.icon_ecg_stickers,
                "VV-330心电贴"
            )
        )
        deviceList.add(
            EquipmentManageBean(
                2,
                DeviceManager.currentO2Device.value?.device != null,
                R.drawable.icon_oximeter,
                "WR-血氧仪"
            )
        )
        deviceList.add(
            EquipmentManageBean(
                3,
                DeviceManager.currentBPDevice.value?.device != null,
                R.drawable.icon_search_bp,
                "血压计"
            )
        )
        deviceList.add(
            EquipmentManageBean(
                4,
                BeltManager.currentDevice.value?.device != null,
                R.drawable.ic_sleep_small,
                "睡眠条带"
            )
        )
        // setValue is called outside any coroutine, so this method must be called on the main
        // thread, as LiveData requires.
        myDeviceList.value = deviceList

    }

    // 血压数据上传
    fun uploadBloodPressMeasureData(subId: Int, deviceNumber: String, timestamp: Long, sys: Int, dia: Int, hr: Int, callback: () -> Unit) {
        viewModelScope.launch {
            val result = request {
                repository.uploadBloodPressMeasureData(subId, deviceNumber, timestamp, sys, dia, hr)
            }
            if (result.success) callback() else status.value = result.message
        }
    }

    // 血压历史时间戳
    fun getBloodPressHistoryTime(subId: Int, time: String, callback: () -> Unit) {
        viewModelScope.launch {
            val result = request { repository.getBloodPressHistoryTime(subId, time) }
            if (result.success) {
                result.data?.let {
                    bpTimeList.value = it
                }
                callback()
            } else {
                status.value = result.message
            }

        }
    }

    /**
     * Derives currentBp and dayAvBp before publishing bpData, then runs the callback, so the
     * callback sees all three values set.
     */
    fun getBloodPressHistory(subId: Int, time: String, callback: () -> Unit) {
        viewModelScope.launch {
            val result = request { repository.getBloodPressHistory(subId, time) }
            if (result.success) {
                result.data?.let {
                    dealBpData(it)
                    _bpData.value = it
                }
                callback()
            } else {

                status.value = result.message
            }

        }
    }

    /**
     * An empty history gives "---" for both fields, which also keeps the average below from
     * dividing by zero.
     */
    private fun dealBpData(history: List<BloodPressureHistory>) {
        if (history.isEmpty()) {
            currentBp.value = "---"
            dayAvBp.value = "---"
        } else {
            val first = history.firstOrNull()
            // The current reading is the first list entry, formatted as sys/dia.
            currentBp.value = first?.let {
                "${it.sys}/${it.dia}"
            } ?: "---"
            var sys = 0
            var dia = 0
            history.forEach {
                sys += it.sys
                dia += it.dia
            }
            val size = history.size
            // Integer division truncates. Example: readings 120/80 and 131/85 sum to 251/165;
            // dividing by size 2 gives "125/82".
            dayAvBp.value = "${sys / size}/${dia / size}"
        }
    }

    /**
     * Sends the report string with the sleep and wake times. The callback runs only on success.
     */
    fun uploadBeltMeasureData(subId: Int, deviceNumber: String, timestamp: Long, report: String, fallSleepTime: Long, wakeTime: Long, callback: () -> Unit) {
        viewModelScope.launch {
            val result = request {
                repository.uploadBeltMeasureData(subId, deviceNumber, timestamp, report, fallSleepTime, wakeTime)
            }
            if (result.success) callback() else status.value = result.message
        }
    }

    /**
     * Same flow as the other time-list loaders: data is stored only if non-null, and the callback
     * runs on any success.
     */
    fun getBeltHistoryTime(subId: Int, time: String, callback: () -> Unit) {
        viewModelScope.launch {
            val result = request { repository.getBeltHistoryTime(subId, time) }
            if (result.success) {
                result.data?.let {
                    beltTimeList.value = it
                }
                callback()
            } else status.value = result.message
        }
    }

    /**
     * Stores the belt history without deriving any summary values, then runs the callback.
     */
    fun getBeltHistory(subId: Int, time: String, callback: () -> Unit) {
        viewModelScope.launch {
            val result = request { repository.getBeltHistory(subId, time) }
            if (result.success) {
                result.data?.let {
                    beltHistory.value = it
                }
                callback()
            } else status.value = result.message
        }
    }

    /**
     * The fetched value is not stored in any LiveData; it is passed straight to the callback on
     * success. On failure the callback is not called and only status is set.
     */
    fun getWakeUpTime(subId: Int, callback: (Long) -> Unit) {
        viewModelScope.launch {
            val result = request { repository.getWakeUpTime(subId) }
            if (result.success) {
                callback(result.data)
            } else status.value = result.message
        }
    }
}
