/*
 * Adapts HomeFragment.checkCode to a two-argument function, passing code and message through in
 * the same order.
 */
package com.telravex.healthcheck.home

internal class CheckCodeAction(private val fragment: HomeFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        fragment.checkCode(code, message)
    }
}
