// Device stand-in for com.brirotro.sdk.common.ble.utils.BluetoothUtils: asks the stand-in client whether a device is connected.
package com.brirotro.sdk.common.ble.utils;

import android.content.Context;

import com.brirotro.sdk.VitalClient;

public final class BluetoothUtils {
    private BluetoothUtils() {
    }

    public static boolean isDeviceConnected(Context context, String deviceId) {
        return VitalClient.getInstance().isConnected(deviceId);
    }
}
