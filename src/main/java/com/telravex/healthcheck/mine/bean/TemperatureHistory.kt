package com.telravex.healthcheck.mine.bean

data class TemperatureHistory(val createTime: String, val temperature: Float)
