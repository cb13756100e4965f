/*
 * Adapts HomeFragment.receiveBpData to a function type, so any caller holding a map can pass it on
 * unchanged.
 */
package com.telravex.healthcheck.home

internal class BpDataAction(private val fragment: HomeFragment) : (Map<String, Any>) -> Unit {
    override fun invoke(map: Map<String, Any>) {
        fragment.receiveBpData(map)
    }
}
