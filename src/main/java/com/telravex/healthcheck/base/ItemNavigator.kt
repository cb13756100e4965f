/*
 * Callback that receives the item clicked in a list.
 */
package com.telravex.healthcheck.base

interface ItemNavigator<T> {
    fun itemClick(item: T)
}
