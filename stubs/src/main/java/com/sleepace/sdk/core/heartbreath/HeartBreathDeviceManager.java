// Device stand-in for com.sleepace.sdk.core.heartbreath.HeartBreathDeviceManager: the belt's status and connection listeners.
package com.sleepace.sdk.core.heartbreath;

import com.sleepace.sdk.manager.CONNECTION_STATE;
import com.sleepace.sdk.manager.ConnectionStateCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class HeartBreathDeviceManager {
    protected final List<DeviceStatusListener> statusListeners = new ArrayList<>();
    protected final List<ConnectionStateCallback> connectionCallbacks = new ArrayList<>();

    public void addDeviceStatusListener(DeviceStatusListener listener) {
        if (!statusListeners.contains(listener)) statusListeners.add(listener);
    }

    public void removeDeviceStatusListener(DeviceStatusListener listener) {
        statusListeners.remove(listener);
    }

    public void addConnectionStateCallback(ConnectionStateCallback callback) {
        if (!connectionCallbacks.contains(callback)) connectionCallbacks.add(callback);
    }

    protected void notifyStatus(byte state, byte extra) {
        for (DeviceStatusListener l : new ArrayList<>(statusListeners)) l.onStatusChanged(state, extra);
    }

    protected void notifyConnection(CONNECTION_STATE state) {
        for (ConnectionStateCallback c : new ArrayList<>(connectionCallbacks)) c.onStateChanged(this, state);
    }

    /** States: 2 collecting (real-time measuring), 3 collection ended, 5 abnormal. */
    public interface DeviceStatusListener {
        void onStatusChanged(byte state, byte extra);
    }
}
