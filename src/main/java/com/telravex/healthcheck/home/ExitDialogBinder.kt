/*
 * Wires the switch-user tips dialog: "No" only closes it, and "Yes" runs the supplied deal action
 * and then closes it.
 */
package com.telravex.healthcheck.home

import android.app.Dialog
import com.telravex.healthcheck.databinding.DialogSwitchUserTipsBinding

internal class ExitDialogBinder(private val deal: () -> Unit) : (DialogSwitchUserTipsBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogSwitchUserTipsBinding, dialog: Dialog) {
        binding.no.setOnClickListener { dialog.dismiss() }
        binding.yes.setOnClickListener {
            // The deal action runs before dismiss, so it executes while the dialog is still
            // showing.
            deal.invoke()
            dialog.dismiss()
        }
    }
}
