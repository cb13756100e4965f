/*
 * Typed read and write helpers over a private preferences file, by default SpConstants.SP_NAME. A
 * read picks the getter from the runtime type of the default, so the default also fixes the type
 * that is read. A write picks the putter from the value's type and stores any other type as its
 * toString. Writes and clearSpData apply asynchronously.
 */
package com.telravex.healthcheck.base

import android.content.Context
import com.telravex.healthcheck.util.SpConstants

@Suppress("UNCHECKED_CAST")
fun <T> Context.getValueFromSp(spName: String, key: String, default: T): T {
    val sp = getSharedPreferences(spName, Context.MODE_PRIVATE)
    // A null default, or a Double, matches no branch and throws IllegalArgumentException.
    return when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        is String -> sp.getString(key, default)
        else -> throw IllegalArgumentException("no preference type for $key")
    } as T
}

fun <T> Context.getValueFromSp(key: String, default: T): T = getValueFromSp(SpConstants.SP_NAME, key, default)

fun <T> Context.getValueFromSp(key: String, defaultValue: T, spName: String = SpConstants.SP_NAME): T =
    getValueFromSp(spName, key, defaultValue)

@JvmName("getValueFromSpOf")
fun <T> getValueFromSp(context: Context, spName: String = SpConstants.SP_NAME, key: String, defaultValue: T): T =
    context.getValueFromSp(spName, key, defaultValue)

fun Context.saveValueToSp(spName: String, key: String, value: Any) {
    val editor = getSharedPreferences(spName, Context.MODE_PRIVATE).edit()
    // A Double or any other type lands in the else branch as a string, so reading it back needs a
    // String default.
    when (value) {
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        else -> editor.putString(key, value.toString())
    }
    editor.apply()
}

fun Context.saveValueToSp(key: String, value: Any) = saveValueToSp(SpConstants.SP_NAME, key, value)

@JvmName("saveValueToSpOf")
fun saveValueToSp(context: Context, key: String, value: Any) = context.saveValueToSp(key, value)

fun Context.clearSpData() = getSharedPreferences(SpConstants.SP_NAME, Context.MODE_PRIVATE).edit().clear().apply()
