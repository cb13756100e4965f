/*
 * Context helpers. They start an activity with a bundle built lazily only when given, show a short
 * toast, and test a string against a phone-number pattern. The JvmName variants expose these
 * helpers to Java as toast and phone.
 */
package com.telravex.healthcheck.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/** Starts [clazz]; the Bundle that [data] returns travels as the "bundle" extra. */
fun AppCompatActivity.turnTo(clazz: Class<out Activity>, data: (() -> Bundle)? = null) {
    val intent = Intent(this, clazz)
    data?.let { intent.putExtra("bundle", it()) }
    startActivity(intent)
}

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toast")
fun showToast(context: Context, msg: String) = context.showToast(msg)

/**
 * Eleven digits: a 1, then a digit from 3 to 9, then nine more. For example, 13912345678 matches
 * and 12912345678 does not.
 */
private val PHONE = Regex("^1[3-9]\\d{9}$")

fun String.isPhone(): Boolean = PHONE.matches(this)

@JvmName("phone")
fun isPhone(s: String): Boolean = s.isPhone()
