/*
 * Declares the Retrofit calls to the health-check backend: login and account calls under User/,
 * device reading uploads and history queries under Equipment/, alert threshold reads and writes,
 * and shopping and payment calls. Each call is a suspend function that returns a Result wrapper.
 * All calls except checkVersion are POSTs, and most send form-encoded fields. RetrofitHelper
 * builds the implementation, which adds the token header to every request.
 */
package com.telravex.healthcheck.net

import com.telravex.healthcheck.base.Result
import com.telravex.healthcheck.login.bean.UserBean
import com.telravex.healthcheck.mine.bean.BloodO2HistoryBean
import com.telravex.healthcheck.mine.bean.BloodPressureHistory
import com.telravex.healthcheck.mine.bean.HeartHistoryBean
import com.telravex.healthcheck.mine.bean.MemberBean
import com.telravex.healthcheck.mine.bean.SleepBeltHistory
import com.telravex.healthcheck.mine.bean.TemperatureHistory
import com.telravex.healthcheck.mine.bean.UpdateAppBean
import com.telravex.healthcheck.mine.bean.UserBloodO2Warn
import com.telravex.healthcheck.mine.bean.UserBpWarn
import com.telravex.healthcheck.mine.bean.UserHeartWarn
import com.telravex.healthcheck.mine.bean.UserTempWarn

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {
    companion object {
        const val baseUrl = "http://192.168.11.165:8098/yjjk/"
        const val baseUrl2 = "https://www.api-host.example:8099/yjjk/"
    }

    /**
     * Sends only the phone number. loginWithVerifyCode, updatePassword and cancellationUser each
     * send that phone together with a code field.
     */
    @FormUrlEncoded
    @POST("User/getPhoneCode")
    suspend fun getVerifyCode(@Field("phone") phone: String): Result<String>

    /**
     * Both login calls yield a UserBean on success. When the server code is not "200",
     * ResponseBodyConverter returns a failed Result that holds only the server's message and code,
     * so check the Result before reading the user.
     */
    @FormUrlEncoded
    @POST("User/loginUserByCode")
    suspend fun loginWithVerifyCode(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): Result<UserBean>

    @FormUrlEncoded
    @POST("User/loginUserBypassword")
    suspend fun loginWithPassword(
        @Field("phone") phone: String,
        @Field("password") password: String
    ): Result<UserBean>


    @POST("User/outUser")
    suspend fun logoutUser(): Result<Any>

    /**
     * Sends the phone, the new password and a code together in one form.
     */
    @FormUrlEncoded
    @POST("User/updatePassword")
    suspend fun updatePassword(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("code") code: String
    ): Result<Any>

    /**
     * Upload calls take a userSubId and history queries take a subId for one of the listed
     * members.
     */
    @POST("User/getSubAccount")
    suspend fun getSubAccount(): Result<List<MemberBean>>

    @FormUrlEncoded
    @POST("User/cancellationUser")
    suspend fun cancellationUser(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): Result<Any>

    /**
     * Each reading goes up as its own request with a Long timestamp. Battery is a Float here but
     * an Int in uploadBloodO2Data.
     */
    @FormUrlEncoded
    @POST("Equipment/uploadTemperature")
    suspend fun uploadTempData(
        @Field("userSubId") userSubId: Int,
        @Field("deviceNumber") deviceNumber: String,
        @Field("temperatureStatus") temperatureStatus: String,
        @Field("timestamp") timestamp: Long,
        @Field("temperature") temperature: Float,
        @Field("battery") battery: Float,
    ): Result<Any>

    /**
     * The device is identified by machineId here, not deviceNumber. The oxygen value is sent as a
     * String.
     */
    @FormUrlEncoded
    @POST("Equipment/uploadBloodOx")
    suspend fun uploadBloodO2Data(
        @Field("userSubId") userSubId: Int,
        @Field("machineId") machineId: String,
        @Field("timestamp") timestamp: Long,
        @Field("pulseRate") pulseRate: Int,
        @Field("battery") battery: Int,
        @Field("pi") pi: Float,
        @Field("bloodOxygen") bloodOxygen: String
    ): Result<Any>

    /**
     * The Kotlin parameter subId is sent under the form name userSubId, as in the other uploads.
     */
    @FormUrlEncoded
    @POST("Equipment/uploadBloodPress")
    suspend fun uploadBloodPressMeasureData(
        @Field("userSubId") subId: Int,
        @Field("deviceNumber") deviceNumber: String,
        @Field("timestamp") timestamp: Long,
        @Field("sys") sys: Int,
        @Field("dia") dia: Int,
        @Field("heartRate") heartRate: Int,
    ): Result<Any>

    /**
     * Each history query takes the same subId and time pair. The ...HistoryTime variants return
     * plain strings, while the ...History variants return typed records.
     */
    @FormUrlEncoded
    @POST("Equipment/getTemperatureHistory")
    suspend fun getTemperatureHistory(
        @Field("subId") subId: Int,
        @Field("time") time: String
    ): Result<List<TemperatureHistory>>

    /**
     * The report is sent as a single String, with separate Long timestamps for falling asleep and
     * waking up.
     */
    @FormUrlEncoded
    @POST("Equipment/uploadSleep")
    suspend fun uploadSleepData(
        @Field("userSubId") subId: Int,
        @Field("deviceNumber") deviceNumber: String,
        @Field("timestamp") timestamp: Long,
        @Field("report") report: String,
        @Field("fallsleepTimeStamp") fallsleepTimeStamp: Long,
        @Field("wakeupTimeStamp") wakeupTimeStamp: Long
    ): Result<Any>

    @FormUrlEncoded
    @POST("Equipment/getSleepHistory")
    suspend fun getSleepHistory(
        @Field("subId") subId: Int,
        @Field("time") time: String
    ): Result<List<SleepBeltHistory>>

    /**
     * The temperature threshold uses the generic User/updateUserWarn path, and getUserTempWarn
     * reads User/getUserWarn. The other metrics name themselves in their paths.
     */
    @FormUrlEncoded
    @POST("User/updateUserWarn")
    suspend fun updateUserTemp(
        @Field("intervalTime") intervalTime: Int,
        @Field("temp") temp: Float
    ): Result<Any>

    @POST("User/getUserWarn")
    suspend fun getUserTempWarn(): Result<UserTempWarn>

    /**
     * Sends the check interval and an integer oxygen threshold.
     */
    @FormUrlEncoded
    @POST("User/updateUserBloodWarn")
    suspend fun updateUserBloodO2Warn(
        @Field("intervalTime") intervalTime: Int,
        @Field("bloodOxygen") bloodOxygen: Int
    ): Result<Any>

    @POST("User/getUserBloodWarn")
    suspend fun getUserBloodO2Warn(): Result<UserBloodO2Warn>

    /**
     * Sex and relationship are sent as integers, and the birthday as a string.
     */
    @FormUrlEncoded
    @POST("User/addSubAccount")
    suspend fun addSubAccount(
        @Field("name") name: String,
        @Field("sex") sex: Int,
        @Field("birthday") birthday: String,
        @Field("relationship") relationship: Int
    ): Result<Any>

    /**
     * Posts to Equipment/getHistoryTime, the only time-list path without the metric in its name.
     */
    @FormUrlEncoded
    @POST("Equipment/getHistoryTime")
    suspend fun getTemperatureHistoryTime(
        @Field("subId") subId: Int,
        @Field("time") time: String
    ): Result<List<String>>

    @FormUrlEncoded
    @POST("Equipment/getSleepHistoryTime")
    suspend fun getSleepHistoryTime(
        @Field("subId") subId: Int,
        @Field("time") time: String
    ): Result<List<String>>

    @FormUrlEncoded
    @POST("Equipment/getBloodOxHistoryTime")
    suspend fun getBloodO2HistoryTime(
        @Field("subId") subId: Int,
        @Field("time") time: String
    ): Result<List<String>>

    @FormUrlEncoded
    @POST("Equipment/getBloodOxHistory")
    suspend fun getBloodO2History(
        @Field("subId") subId: Int,
        @Field("time") time: String
    ): Result<List<BloodO2HistoryBean>>

    @FormUrlEncoded
    @POST("Equipment/getBloodPressHistoryTime")
    suspend fun getBloodPressHistoryTime(
        @Field("subId") subId: Int,
        @Field("time") time: String
    ): Result<List<String>>

    @FormUrlEncoded
    @POST("Equipment/getBloodPressHistory")
    suspend fun getBloodPressHistory(
        @Field("subId") subId: Int,
        @Field("time") time: String
    ): Result<List<BloodPressureHistory>>

    @FormUrlEncoded
    @POST("Equipment/getHeartHistoryTime")
    suspend fun getHeartHistoryTime(
        @Field("subId") subId: Int,
        @Field("time") time: String
    ): Result<List<String>>

    @FormUrlEncoded
    @POST("Equipment/getHeartHistory")
    suspend fun getHeartHistory(
        @Field("subId") subId: Int,
        @Field("time") time: String
    ): Result<List<HeartHistoryBean>>

    @POST("User/getUserBloodPressWarn")
    suspend fun getUserBloodPressWarn(): Result<UserBpWarn>

    /**
     * Sends upper and lower bounds for both diastolic and systolic pressure. Unlike the other
     * threshold updates, it sends no intervalTime.
     */
    @FormUrlEncoded
    @POST("User/updateUserBloodPressWarn")
    suspend fun uploadUserBloodPressWarn(
        @Field("diaHigh") diaHigh: Int,
        @Field("diaLow") diaLow: Int,
        @Field("sysHigh") sysHigh: Int,
        @Field("sysLow") sysLow: Int,
    ): Result<Any>

    @POST("User/getUserHeartWarn")
    suspend fun getUserHeartWarn(): Result<UserHeartWarn>

    /**
     * Sends the interval plus high and low bounds for both heart rate and RR.
     */
    @FormUrlEncoded
    @POST("User/updateUserHeartWarn")
    suspend fun updateUserHeartWarn(
        @Field("intervalTime") intervalTime: Int,
        @Field("highHeart") highHeart: Int,
        @Field("lowHeart") lowHeart: Int,
        @Field("highRR") highRR: Int,
        @Field("lowRR") lowRR: Int
    ): Result<Any>

    /**
     * Posts to Equipment/uploadHeart with the heart rate and average RR.
     */
    @FormUrlEncoded
    @POST("Equipment/uploadHeart")
    suspend fun uploadEcgData(
        @Field("userSubId") userSubId: Int,
        @Field("deviceNumber") deviceNumber: String,
        @Field("timestamp") timestamp: Long,
        @Field("heartRate") heartRate: Int,
        @Field("avRR") avRR: Int
    ): Result<Any>

    /**
     * The only field is the subId. The result is a single Long.
     */
    @FormUrlEncoded
    @POST("Equipment/getWakeupTimeStamp")
    suspend fun getWakeUpTime(
        @Field("subId") subId: Int
    ): Result<Long>

    @FormUrlEncoded
    @POST("Shopping/changeOrderStatus")
    suspend fun changeOrderStatus(
        @Field("id") id: Int,
        @Field("orderStatus") orderStatus: Int?,
        @Field("paymentMethod") paymentMethod: Int
    ): Result<Any>

    /**
     * The same null rule applies here: a null id leaves the id field out of the form.
     */
    @FormUrlEncoded
    @POST("Shopping/changeAddress")
    suspend fun changeOrAddNewAddress(
        @Field("id") id: Int?,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("region") region: String,
        @Field("address") address: String
    ): Result<Any>

    /**
     * This is the only GET call, and it takes no parameters.
     */
    @GET("Basics/checkEdition")
    suspend fun checkVersion(): Result<UpdateAppBean>

    /**
     * The field names use snake_case, unlike the other calls. total_amount is a String, so the
     * caller's formatting reaches the server unchanged.
     */
    @FormUrlEncoded
    @POST("pay/Alicreatepay")
    suspend fun createOrder(
        @Field("order_status") orderStatus: Int,
        @Field("commodity_id") goodsId: Int,
        @Field("commodity_number") goodsNum: Int,
        @Field("subject") subject: String,
        @Field("body") body: String,
        @Field("total_amount") amount: String,
        @Field("shipping_name") name: String,
        @Field("shipping_phone") phoneNumber: String,
        @Field("shipping_address") address: String,
        @Field("payment_method") method: Int,
    ): Result<Any>
}
