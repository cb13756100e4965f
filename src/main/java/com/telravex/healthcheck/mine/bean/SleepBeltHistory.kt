package com.telravex.healthcheck.mine.bean

data class SleepBeltHistory(
    val createTime: String,
    val report: String,
    val fallsleepTimeStamp: Long,
    val wakeupTimeStamp: Long
)
