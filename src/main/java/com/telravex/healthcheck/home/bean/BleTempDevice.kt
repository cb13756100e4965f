package com.telravex.healthcheck.home.bean

data class BleTempDevice(val sn: String?, val patchFW: String?, val patchBatteryLevel: Int) {
    /** The firmware version under the name the screens read. */
    val patchVersion get() = patchFW
}
