package com.telravex.healthcheck.home.bean

import androidx.annotation.DrawableRes

/** A device kind offered by the bottom device dialog. */
data class BottomEquipmentBean(val id: Int, @DrawableRes val img: Int, val name: String)

/** A row of the time-choice list. */
data class ChooseTimeBean(var isSelected: Boolean)
