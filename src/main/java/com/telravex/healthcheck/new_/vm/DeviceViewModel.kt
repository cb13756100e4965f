package com.telravex.healthcheck.new_.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telravex.healthcheck.R
import com.telravex.healthcheck.home.bean.BottomEquipmentBean

/** The device kinds the bottom device dialog offers; the id picks the search screen. */
fun bottomEquipments(): MutableList<BottomEquipmentBean> = mutableListOf(
    BottomEquipmentBean(0, R.drawable.icon_search_ble_tmp, "体温贴"),
    BottomEquipmentBean(1, R.drawable.icon_search_ecg, "心电贴"),
    BottomEquipmentBean(2, R.drawable.icon_search_o2, "血氧仪"),
    BottomEquipmentBean(3, R.drawable.icon_search_bp, "血压计"),
    BottomEquipmentBean(4, R.drawable.ic_sleep_small, "睡眠带")
)

class DeviceViewModel : ViewModel() {
    private val deviceList = MutableLiveData<List<BottomEquipmentBean>>(bottomEquipments())

    fun getDeviceList(): LiveData<List<BottomEquipmentBean>> = deviceList
}
