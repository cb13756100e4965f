/*
 * String names for locally stored values: the store name, first-run and login flags, the current
 * user, token and phone, the last connected devices and chosen address, privacy consent, and
 * per-measurement alert switches, intervals and thresholds. Only the string values count when
 * reading stored data back. Renaming a constant is harmless, but editing a value loses whatever
 * was saved under the old string.
 */
package com.telravex.healthcheck.util

object SpConstants {

    const val SP_NAME = "HealthCheck"

    /**
     * 第一次开机
     */
    const val FIRST = "first"

    /**
     * 第一次登录
     */
    const val FIRST_LOGIN = "first_login"
    const val CURRENT_USER = "current_user"

    const val LAST_START_BELT = "last_start_belt"

    const val LAST_CONNECT_BLE_TEMP = "last_connect_ble_temp"

    /**
     * 最后一次选择的地址
     */
    const val LAST_CHOOSE_ADDRESS = "last_choose_address"

    /**
     * Not a key: the name of the separate preference file that holds IS_AGREE, apart from SP_NAME.
     */
    const val PRIVACY_CONSENT = "privacy_consent"

    /**
     * 最后连接的心率带
     */
    const val LAST_CONNECT_BELT = "last_connect_belt"

    /**
     * 是否同意隐私协议
     */
    const val IS_AGREE = "is_agree"

    /**
     * 最后一次测量血压的时间
     */
    const val LAST_BP_MEASURE = "last_bp_measure"

    /**
     * 保存登录成功之后返回的登录凭证
     */
    const val TOKEN = "token"

    const val PHONE = "phone"


    /**
     * 各项设置
     */
    const val ECG_OPEN_WARN = "ecg_open_warn"
    const val BP_OPEN_WARN = "bp_open_warn"
    const val O2_OPEN_WARN = "o2_open_warn"
    const val BLE_TEMP_OPEN_WARN = "ble_temp_open_warn"

    /**
     * 心电测量间隔时间
     */
    const val ECG_INTERVAL_TIME = "ecg_interval_time"

    /**
     * 血氧测量间隔时间
     */
    const val BLOOD_O2_INTERVAL_TIME = "blood_o2_interval_time"

    /**
     * 高温提醒间隔时间
     */
    const val HIGH_TEMP_INTERVAL_TIME = "high_temp_interval_time"


    /**
     * 高温提醒
     */
    const val HIGH_TEMP = "high_temp"

    /**
     * 高低ECG范围
     */
    const val LOW_ECG_HR = "low_ecg_hr"
    /**
     * HR and RR each take a low and a high key, like the systolic and diastolic pairs below.
     */
    const val HIGH_ECG_HR = "high_ecg_hr"
    const val LOW_ECG_RR = "low_ecg_rr"
    const val HIGH_ECG_RR = "high_ecg_rr"

    /**
     * 高低收缩压范围
     */
    const val LOW_SYS = "low_sys"
    const val HIGH_SYS = "high_sys"

    /**
     * 高低舒张压范围
     */
    const val LOW_DBP = "low_dbp"
    const val HIGH_DBP = "high_dbp"

    /**
     * 高低血氧范围
     */
    const val HIGH_BLOOD_O2 = "high_blood_o2"
}
