/*
 * Runs a suspending call and rethrows cancellation. Every other exception becomes a failed Result
 * with null data and the ApiException code, or "-1" otherwise.
 */
package com.telravex.healthcheck.base

import com.telravex.healthcheck.net.ApiException
import kotlinx.coroutines.CancellationException

data class Result<T>(val data: T, val message: String, val code: String, val success: Boolean)

@Suppress("UNCHECKED_CAST")
suspend fun <T> request(block: suspend () -> Result<T>): Result<T> = try {
    block()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result(null as T, e.message ?: e.toString(), (e as? ApiException)?.code?.toString() ?: "-1", false)
}
