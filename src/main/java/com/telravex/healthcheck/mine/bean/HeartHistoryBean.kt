package com.telravex.healthcheck.mine.bean

data class HeartHistoryBean(val createTime: String, val heartRate: Int, val avRR: Int)
