package com.telravex.healthcheck.mine.bean

data class BloodPressureHistory(val createTime: String, val sys: Int, val dia: Int, val heartRate: Int)
