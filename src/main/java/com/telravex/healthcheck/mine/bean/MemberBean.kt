package com.telravex.healthcheck.mine.bean

data class MemberBean(
    val id: Int,
    val userName: String,
    val sex: Int,
    val relationship: Int,
    val birthday: String
)
