/*
 * Callbacks for the time-choosing popup: cancel and confirm receive the popup and an index,
 * confirm also receives the adapter, and an item click receives the bean and the adapter.
 */
package com.telravex.healthcheck.view

import com.lxj.xpopup.core.BasePopupView
import com.telravex.healthcheck.home.bean.ChooseTimeBean

interface CustomizeTimeNavigator {

    fun chooseTimeCancel(pop: BasePopupView,index:Int)

    fun chooseTimeSure(pop: BasePopupView,index:Int,customizeTimeAdapter: CustomizeTimeAdapter)

    fun chooseTimeClick(item: ChooseTimeBean?, adapter: CustomizeTimeAdapter)
}
