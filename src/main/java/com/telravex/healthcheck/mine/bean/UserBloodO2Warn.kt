package com.telravex.healthcheck.mine.bean

data class UserBloodO2Warn(val intervalTime: Int, val bloodOxygen: Int)
