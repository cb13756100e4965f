package com.telravex.healthcheck.mine.bean

data class BloodO2HistoryBean(val createTime: String, val bloodOxygen: Int, val pulseRate: Int)
