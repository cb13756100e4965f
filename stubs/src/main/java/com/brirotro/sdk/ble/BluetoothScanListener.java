// Device stand-in for com.brirotro.sdk.ble.BluetoothScanListener: a scan reports the registered stand-in devices.
package com.brirotro.sdk.ble;

import com.brirotro.sdk.model.Device;

public interface BluetoothScanListener {
    void onStart();

    void onStop();

    void onDeviceFound(Device device);
}
