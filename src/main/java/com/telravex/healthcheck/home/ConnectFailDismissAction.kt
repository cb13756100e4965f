/*
 * Singleton action that dismisses whichever XPopup view it receives, so one instance serves every
 * popup it is given.
 */
package com.telravex.healthcheck.home

import com.lxj.xpopup.core.BasePopupView

internal object ConnectFailDismissAction : (BasePopupView) -> Unit {
    override fun invoke(it: BasePopupView) {
        it.dismiss()
    }
}
