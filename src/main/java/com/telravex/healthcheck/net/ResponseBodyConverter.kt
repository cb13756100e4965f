/*
 * Reads the body as a JSON object that must contain code and message keys. A code other than "200"
 * becomes a failed Result holding both, which is valid only when T is Result; any other body is
 * decoded whole by the Gson adapter.
 */
package com.telravex.healthcheck.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.telravex.healthcheck.base.Result

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Converter

class ResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
    Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T? {
        val response = value.string()
        val json = JSONObject(response)
        val code = json.getString("code")
        val message = json.getString("message")

        if (code != "200") {
            value.close()
            return Result<Any?>(null, message, code, false) as T
        }

        return adapter.fromJson(response)

    }
}
