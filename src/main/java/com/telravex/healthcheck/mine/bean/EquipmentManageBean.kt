package com.telravex.healthcheck.mine.bean

import androidx.annotation.DrawableRes

data class EquipmentManageBean(val id: Int, val connected: Boolean, @DrawableRes val img: Int, val name: String)
