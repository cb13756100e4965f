/*
 * Logs debug messages under the tag healthcheck unless a tag is given.
 */
package com.telravex.healthcheck.base

import android.util.Log

fun log(tag: String = "healthcheck", msg: String) {
    Log.d(tag, msg)
}

fun log(message: String) = log(msg = message)
