/*
 * Pushes the current subCountList value from the view model into the fragment's topSwitchDialog,
 * or does nothing when that dialog is null.
 */
package com.telravex.healthcheck.home

internal class SubCountUpdateAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.topSwitchDialog) {
            this?.updateData(fragment.vm.subCountList.value)
        }
    }
}
