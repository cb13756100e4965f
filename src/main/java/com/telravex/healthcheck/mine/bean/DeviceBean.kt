package com.telravex.healthcheck.mine.bean

import com.brirotro.sdk.model.Device
import com.sleepace.sdk.domain.BleDevice

data class DeviceBean(val device: Device?)

data class BleDeviceBean(val device: BleDevice?)
