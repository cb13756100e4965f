/*
 * HTTPS addresses of static web pages: the user, privacy and cancellation agreements, an operation
 * manual, and an intro and a guide page for each of temperature, sleep belt, blood oxygen, blood
 * pressure and ECG. All fourteen share one host, port and base directory and differ only in the
 * last folder before index.html.
 */
package com.telravex.healthcheck.util

/**
 * Moving the server means editing every constant, since the host is repeated in each. As const
 * vals they are inlined where used, so dependent code must be recompiled.
 */
object UrlConstants {

    /**
     * 用戶協議
     */
    const val USER_AGREEMENT = "https://docs.healthcheck.example:8102/yjjk/yonghu/index.html"

    /**
     * 隱私協議
     */
    const val PRIVACY_AGREEMENT = "https://docs.healthcheck.example:8102/yjjk/yingsi/index.html"

    /**
     * 注销协议
     */
    const val CANCELLATION_AGREEMENT = "https://docs.healthcheck.example:8102/yjjk/zhuxiao/index.html"

    /**
     * 操作手册
     */
    const val OPERATION_MANUAL = "https://docs.healthcheck.example:8102/yjjk/caoShouCe/index.html"

    /**
     * 體溫說明
     */
    const val TEMP_INTRO = "https://docs.healthcheck.example:8102/yjjk/wendu/index.html"

    /**
     * 體溫操作
     */
    const val TEMP_GUIDE = "https://docs.healthcheck.example:8102/yjjk/shouMing/index.html"

    /**
     * 綁帶說明
     */
    const val SLEEP_BELT_INTRO = "https://docs.healthcheck.example:8102/yjjk/lichuangshuoming/index.html"

    /**
     * 綁帶教程
     */
    const val SLEEP_BELT_GUIDE = "https://docs.healthcheck.example:8102/yjjk/shuimingtiaodai/index.html"

    /**
     * 血氧說明
     */
    const val BLOOD_O2_INTRO = "https://docs.healthcheck.example:8102/yjjk/xueyangshuoming/index.html"

    /**
     * 血氧操作
     */
    const val BLOOD_O2_GUIDE = "https://docs.healthcheck.example:8102/yjjk/xueyangcaozuo/index.html"

    /**
     * 血壓說明
     */
    const val BLOOD_PRESSURE_INTRO = "https://docs.healthcheck.example:8102/yjjk/xueyashuoming/index.html"

    /**
     * 血壓操作
     */
    const val BLOOD_PRESSURE_GUIDE = "https://docs.healthcheck.example:8102/yjjk/huanban/index.html"

    /**
     * 心電說明
     */
    const val ECG_INTRO = "https://docs.healthcheck.example:8102/yjjk/xindianshuoming/index.html"

    /**
     * 心電操作
     */
    const val ECG_GUIDE = "https://docs.healthcheck.example:8102/yjjk/xindiancaozuo/index.html"


}
