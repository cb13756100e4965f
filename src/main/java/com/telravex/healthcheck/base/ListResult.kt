/*
 * One list response: items that may be null, plus message, code and success.
 */
package com.telravex.healthcheck.base

data class ListResult<T>(
    val data: List<T>?,
    val message: String,
    val code: String,
    val success: Boolean
)
