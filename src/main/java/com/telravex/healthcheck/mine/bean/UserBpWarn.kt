package com.telravex.healthcheck.mine.bean

data class UserBpWarn(val sysHigh: Int, val sysLow: Int, val diaHigh: Int, val diaLow: Int)
