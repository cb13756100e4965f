// Device stand-in for com.brirotro.sdk.DataReceiveListener: what a connected stand-in device is fed comes back here.
package com.brirotro.sdk;

import com.brirotro.sdk.model.Device;

import java.util.Map;

public interface DataReceiveListener {
    void onReceiveData(Device device, Map<String, Object> data);

    void onLeadStatusChange(Device device, boolean isLeadOn);

    void onBatteryChange(Device device, Map<String, Object> data);

    void onDeviceInfoUpdate(Device device, Map<String, Object> data);
}
