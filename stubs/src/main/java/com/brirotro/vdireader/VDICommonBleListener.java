// Stand-in for the thermometer SDK's reader callbacks (com.brirotro.vdireader.VDICommonBleListener)
package com.brirotro.vdireader;

import com.brirotro.model.CacheTempData;
import com.brirotro.model.ChargerInfo;
import com.brirotro.model.DeviceInfo;
import com.brirotro.model.TemperatureInfo;

import java.util.List;

public interface VDICommonBleListener {
    void onDeviceLost(String sn);

    void onNewDeviceDiscovered(DeviceInfo info);

    void onTemperatureUpdated(TemperatureInfo info);

    void onCachedRealTemperatureUpdated(CacheTempData data);

    void onTemperatureAbnormalStatusUpdate(String sn, VDIType.ABNORMAL_TEMPERATURE_STATUS status);

    void onCachedHistoryTemperatureUpdated(CacheTempData info, List<CacheTempData> dataList);

    void onTemperatureMissed(String sn);

    void onChargerInfoUpdate(ChargerInfo info);

    void phoneLocationOff();

    void phoneBluetoothOff();
}
