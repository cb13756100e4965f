/*
 * Event keys for the start, found-device and end of a scan.
 */
package com.telravex.healthcheck.util

object BluetoothScanConstants {
    const val ON_START = "20000"//开始扫描
    const val ON_DEVICE_FOUND = "20001"//找到设备
    const val ON_STOP = "20003"//结束扫描
}
