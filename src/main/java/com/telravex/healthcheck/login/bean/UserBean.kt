/*
 * Immutable data class pairing a token string with a user count.
 */
package com.telravex.healthcheck.login.bean

data class UserBean(val token: String, val userCount: Int)
