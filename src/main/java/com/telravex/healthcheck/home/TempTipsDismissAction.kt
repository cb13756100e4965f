/*
 * Singleton action that dismisses whichever XPopup view it receives.
 */
package com.telravex.healthcheck.home

import com.lxj.xpopup.core.BasePopupView

internal object TempTipsDismissAction : (BasePopupView) -> Unit {
    override fun invoke(it: BasePopupView) {
        it.dismiss()
    }
}
