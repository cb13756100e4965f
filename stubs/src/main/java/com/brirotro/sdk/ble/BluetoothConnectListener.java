// Device stand-in for com.brirotro.sdk.ble.BluetoothConnectListener: connection events of a stand-in device.
package com.brirotro.sdk.ble;

import com.brirotro.sdk.model.Device;

public interface BluetoothConnectListener {
    /** Called before the client resumes a connection by itself; true keeps it from reconnecting. */
    boolean onResume(Device device);

    void onServiceReady(Device device);

    void onDeviceReady(Device device);

    void onTryRescanning(Device device);

    void onStartScan(Device device);

    void onStopScan(Device device);

    void onRetryConnect(Device device, int totalRetryCount, int currentCount, long timeout);

    void onStart(Device device);

    void onConnecting(Device device);

    void onConnected(Device device);

    void onDisConnecting(Device device, boolean isCanceled);

    void onDisconnected(Device device, boolean isCanceled);

    void onTryReconnect(Device device);

    void onError(Device device, int errorCode, String errorMsg);
}
