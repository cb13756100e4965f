/*
 * String keys naming app events: address selection, editing, committing and member addition, then
 * history-data updates for ECG, blood oxygen, blood pressure and temperature.
 */
package com.telravex.healthcheck.util

object LiveEventConstants {

    /**
     * 更新地址管理
     */
    const val CHOOSE_ADDRESS = "choose_address"
    const val EDIT_ADDRESS = "edit_address"
    const val COMMIT_ADDRESS = "commit_address"
    const val ADD_MEMBER = "add_member"

    /**
     * 更新历史数据
     */
    const val UPDATE_ECG_HISTORY_DATA = "update_ecg_history_data"
    const val UPDATE_BLO2_HISTORY_DATA = "update_blo2_history_data"
    const val UPDATE_BP_HISTORY_DATA = "update_bp_history_data"
    const val UPDATE_TEMP_HISTORY_DATA = "update_temp_history_data"
}
