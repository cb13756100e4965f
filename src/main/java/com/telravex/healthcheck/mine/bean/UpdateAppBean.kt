package com.telravex.healthcheck.mine.bean

data class UpdateAppBean(val version: String, val url: String)
