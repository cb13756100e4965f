package com.telravex.healthcheck.mine.bean

data class UserHeartWarn(
    val intervalTime: Int,
    val highHeart: Int,
    val lowHeart: Int,
    val highRR: Int,
    val lowRR: Int
)
