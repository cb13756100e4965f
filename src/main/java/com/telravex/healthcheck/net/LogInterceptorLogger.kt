/*
 * Forwards each line from OkHttp's HTTP logging interceptor to the app's log function.
 */
package com.telravex.healthcheck.net

import com.telravex.healthcheck.base.log as utilLog

import okhttp3.logging.HttpLoggingInterceptor

class LogInterceptorLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        utilLog(message = message)
    }
}
