/*
 * String codes tagging Bluetooth device events: the heart-rate belt's scan and connection
 * lifecycle, data and lead status, then blood-oxygen and blood-pressure readings.
 */
package com.telravex.healthcheck.util

/**
 * Values run from 10100 to 10117 without repeats. A new code needs an unused value, since two
 * equal strings cannot be told apart.
 */
object EcgBleConstants {
    /**
     * 心率带
     */
    const val ON_RESUME = "10100"
    const val ON_START_SCAN = "10101"
    const val ON_STOP_SCAN = "10102"
    const val ON_START = "10103"
    const val ON_CONNECTING = "10104"
    const val ON_RETRY_CONNECT = "10105"
    const val ON_CONNECTED = "10106"
    const val ON_TRY_RECONNECT = "10107"
    const val ON_DISCONNECTING = "10108"
    const val ON_DISCONNECTED = "10109"
    const val ERROR = "10110"
    const val HAS_CONNECTED = "10111"
    const val ITEM_ECG_CLICK = "10112"

    const val ON_RECEIVE_DATA = "10113"

    const val LEAD_STATUS = "10114"

    /**
     * 血氧
     */
    const val ON_O2_RECEIVE_DATA = "10115"
    const val ON_DEVICE_READY = "10116"

    /**
     * 血压
     */
    const val ON_BP_RECEIVE_DATA = "10117"
}
