package com.telravex.healthcheck.mine.bean

data class UserTempWarn(val intervalTime: Int, val temp: Float)
