/*
 * Forwards each health-data request to the apiService of a RetrofitHelper and returns that call's
 * Result as is, with no mapping, caching or error handling of its own. Each of the five reading
 * types has a history query, a matching Time query that returns strings, and an upload call for
 * one measurement. Both queries take a subId and a time string, while getWakeUpTime takes only a
 * subId. All are suspend functions, so callers need a coroutine.
 */
package com.telravex.healthcheck.login.remote

import android.content.Context

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.mine.bean.BloodO2HistoryBean
import com.telravex.healthcheck.mine.bean.BloodPressureHistory
import com.telravex.healthcheck.mine.bean.HeartHistoryBean
import com.telravex.healthcheck.mine.bean.SleepBeltHistory
import com.telravex.healthcheck.mine.bean.TemperatureHistory
import com.telravex.healthcheck.net.RetrofitHelper

import java.lang.ref.WeakReference

/**
 * Holds the context weakly, so the repository alone does not keep it alive. The context is read
 * only once, when helper is first used.
 */
class EquipmentRepository(private val weak: WeakReference<Context>) {
    /**
     * lazy computes the value once and caches it, null included. If the context was collected
     * before the first call, helper stays null and every method below throws NullPointerException
     * at helper!!, so make the first call while the context is alive.
     */
    private val helper: RetrofitHelper? by lazy {
        weak.get()?.let {
            RetrofitHelper.getInstance(it)
        }
    }




    /**
     *查询血氧
     */
    suspend fun getBloodO2History(
        subId: Int,
        time: String
    ): Result<List<BloodO2HistoryBean>> {
        // The subId and time string pass through unchanged and in the same order.
        return helper!!.apiService.getBloodO2History(subId, time)
    }

    suspend fun getBloodO2HistoryTime(
        subId: Int,
        time: String
    ): Result<List<String>> {
        return helper!!.apiService.getBloodO2HistoryTime(subId, time)
    }


    /**
     *查询心率
     */
    suspend fun getHeartHistory(subId: Int, time: String): Result<List<HeartHistoryBean>> {
        return helper!!.apiService.getHeartHistory(subId, time)
    }

    suspend fun getHeartHistoryTime(
        subId: Int,
        time: String
    ): Result<List<String>> {
        return helper!!.apiService.getHeartHistoryTime(subId, time)
    }

    /**
     *查询体温
     */
    suspend fun getTemperatureHistory(
        subId: Int,
        time: String
    ): Result<List<TemperatureHistory>> {
        return helper!!.apiService.getTemperatureHistory(subId, time)
    }

    suspend fun getTemperatureHistoryTime(
        subId: Int,
        time: String
    ): Result<List<String>> {
        return helper!!.apiService.getTemperatureHistoryTime(subId, time)
    }

    /**
     *查询血压
     */
    suspend fun getBloodPressHistory(
        subId: Int,
        time: String
    ): Result<List<BloodPressureHistory>> {
        return helper!!.apiService.getBloodPressHistory(subId, time)
    }

    suspend fun getBloodPressHistoryTime(
        subId: Int,
        time: String
    ): Result<List<String>> {
        return helper!!.apiService.getBloodPressHistoryTime(subId, time)
    }

    /**
     *查询睡眠带
     */
    suspend fun getBeltHistory(
        subId: Int,
        time: String
    ): Result<List<SleepBeltHistory>> {
        // The belt methods map to the service's sleep endpoints: getSleepHistory here and
        // getSleepHistoryTime below.
        return helper!!.apiService.getSleepHistory(subId, time)
    }

    suspend fun getBeltHistoryTime(
        subId: Int,
        time: String
    ): Result<List<String>> {
        return helper!!.apiService.getSleepHistoryTime(subId, time)
    }

    //上传血氧的数据
    suspend fun uploadBloodO2Data(
        userSubId: Int,
        machineId: String,
        timestamp: Long,
        pulseRate: Int,
        battery: Int,
        pi: Float,
        bloodOxygen: String,
    ): Result<Any> {
        // Arguments are forwarded by position in declaration order, so a parameter reordered here
        // must be reordered in apiService as well.
        return helper!!.apiService.uploadBloodO2Data(
            userSubId,
            machineId,
            timestamp,
            pulseRate,
            battery,
            pi,
            bloodOxygen
        )
    }

    //上传心率的数据
    suspend fun uploadEcgData(
        userSubId: Int, deviceNumber: String, timestamp: Long, heartRate: Int, avRR: Int
    ): Result<Any> {
        return helper!!.apiService.uploadEcgData(
            userSubId,
            deviceNumber,
            timestamp,
            heartRate,
            avRR
        )
    }

    //上传体温的数据
    suspend fun uploadTempData(
        userSubId: Int, deviceNumber: String, temperatureStatus: String, timestamp: Long,
        temperature: Float, battery: Float,
    ): Result<Any> {
        // Here temperatureStatus comes before timestamp, unlike the other uploads, and it is
        // passed on in that same order.
        return helper!!.apiService.uploadTempData(
            userSubId,
            deviceNumber,
            temperatureStatus,
            timestamp,
            temperature,
            battery
        )
    }

    //上传血压的数据
    suspend fun uploadBloodPressMeasureData(
        subId: Int,
        deviceNumber: String,
        timestamp: Long,
        sys: Int,
        dia: Int,
        hr: Int,
    ): Result<Any> {
        return helper!!.apiService.uploadBloodPressMeasureData(
            subId, deviceNumber, timestamp, sys, dia, hr
        )
    }
    /**
     * This is the only call that takes no time string; it returns a Long for the given subId.
     */
    suspend fun getWakeUpTime(
        subId: Int
    ): Result<Long> {
        return helper!!.apiService.getWakeUpTime(subId)
    }

    suspend fun uploadBeltMeasureData(
        subId: Int,
        deviceNumber: String,
        timestamp: Long,
        report: String,
        fallSleepTime: Long,
        wakeTime: Long
    ): Result<Any> {
        // Forwards to uploadSleepData. fallSleepTime and wakeTime are passed as given, with no
        // check that one comes before the other.
        return helper!!.apiService.uploadSleepData(
            subId, deviceNumber, timestamp, report, fallSleepTime, wakeTime
        )
    }
}
