package com.telravex.healthcheck.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class MyConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {
    companion object {
        fun create(): MyConverterFactory = MyConverterFactory(Gson())
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = ResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
}
