/*
 * Rounds half up through the float's decimal string. For example, 2.675f at scale 2 gives 2.68.
 */
package com.telravex.healthcheck.base

import java.math.BigDecimal
import java.math.RoundingMode

fun result(value: Float, scale: Int): Float =
    BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()

@JvmName("resultOf")
fun Float.result(scale: Int): Float = result(this, scale)
