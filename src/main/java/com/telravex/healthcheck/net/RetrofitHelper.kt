/*
 * Builds and caches the ApiService for the app. getInstance keeps one helper in the companion
 * object. The helper's lazy apiService builds Retrofit from the current baseUrl, an OkHttp client
 * and MyConverterFactory. Every request passes the token interceptor first and then a body-level
 * logger.
 */
package com.telravex.healthcheck.net

import android.content.Context

import com.telravex.healthcheck.base.getValueFromSp

import java.io.IOException
import java.lang.ref.WeakReference
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

class RetrofitHelper(private val contextRef: WeakReference<Context>) {
    companion object {
        private var retrofitHelper: RetrofitHelper? = null

        var baseUrl: String = System.getProperty("healthcheck.baseUrl") ?: "https://www.api-host.example:8102/yjjk/"
            set(value) {
                // Dropping the cached helper makes the next getInstance call build Retrofit
                // against the new value. A helper whose apiService is already initialized keeps
                // the old address.
                field = value
                retrofitHelper = null
            }

        /**
         * The first caller's context is held weakly, and the contexts passed to later calls are
         * ignored until baseUrl changes.
         */
        fun getInstance(context: Context): RetrofitHelper {
            var helper = retrofitHelper

            if (helper == null) {
                helper = RetrofitHelper(WeakReference(context))
                retrofitHelper = helper
            }

            return helper
        }
    }

    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MyConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    private val logInterceptor = HttpLoggingInterceptor(LogInterceptorLogger()).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * This is a getter, so each read builds a new client, and the apiService initializer is the
     * only place that reads it. The logger is a network interceptor, so it also sees the token
     * header.
     */
    private val client
        get() = OkHttpClient.Builder()
            .addInterceptor(this::addTokenInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addNetworkInterceptor(logInterceptor)
            .build()

    @Throws(IOException::class)
    private fun addTokenInterceptor(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()
        // The token is read with an empty-string default. If the weakly held context has been
        // garbage-collected, this yields null and the request fails with ApiException instead of
        // proceeding.
        val token = contextRef.get()?.getValueFromSp(key = "token", defaultValue = "")

        token?.let {
            builder.addHeader("token", token)
            return chain.proceed(builder.build())
        } ?: throw ApiException(304, "登录失效")
    }


    private class SSlTrustManager : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {

        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return emptyArray()
        }

    }

    private class HostNameVer : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            return true
        }
    }
}
