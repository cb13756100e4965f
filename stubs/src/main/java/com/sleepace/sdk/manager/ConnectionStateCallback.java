// Device stand-in for the sleep belt SDK's connection-state callback.
package com.sleepace.sdk.manager;

import com.sleepace.sdk.core.heartbreath.HeartBreathDeviceManager;

public interface ConnectionStateCallback {
    void onStateChanged(HeartBreathDeviceManager manager, CONNECTION_STATE state);
}
