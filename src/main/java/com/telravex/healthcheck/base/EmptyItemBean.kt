package com.telravex.healthcheck.base

//无item布局，则加一个占位item
data class EmptyItemBean(val resId: Int) : BaseItemBean
