/*
 * Runs a caller's operation only once both fine and coarse location permissions are granted. It
 * checks first and asks through RxPermissions only when either is missing. On denial it shows a
 * toast and the operation is not run. The two SDK branches differ only in the order the
 * permissions are checked and requested.
 */
package com.telravex.healthcheck.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.tbruyelle.rxpermissions3.RxPermissions
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.showToast

object RequestPermission {

    @SuppressLint("CheckResult")
    fun runWithLocationPermission(rxPermissions: RxPermissions, context: Context, operation: () -> Unit) {

        // Android 10 及以上
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                operation()
            } else {
                // Asks only when either permission is missing. Operation then runs once, from the
                // combined result, so it may run after this method has returned.
                rxPermissions.requestEach(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).all { it.granted }.subscribe { granted ->
                    if (granted) {
                        operation()
                    } else {
                        context.showToast(context.getString(R.string.fine_location_forbidden))
                    }
                }
            }
        } else {
            // Android 9 及以下
            if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                operation()
            } else {
                // Same request as the newer branch with the order reversed; the combined result
                // does not depend on order.
                rxPermissions.requestEach(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).all { it.granted }.subscribe { granted ->
                    if (granted) {
                        operation()
                    } else {
                        context.showToast(context.getString(R.string.fine_location_forbidden))
                    }
                }
            }
        }
    }
}
