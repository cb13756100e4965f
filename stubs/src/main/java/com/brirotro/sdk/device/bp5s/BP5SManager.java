// Device stand-in for com.brirotro.sdk.device.bp5s.BP5SManager: BP5S cuff commands, refused until init is given a certificate.
package com.brirotro.sdk.device.bp5s;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brirotro.sdk.Callback;
import com.brirotro.sdk.CommandRequest;
import com.brirotro.sdk.VitalClient;
import com.brirotro.sdk.model.Device;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class BP5SManager {
    public static final int CMD_START_MEASURE = 3001, CMD_STOP_MEASURE = 3002, CMD_BATTERY = 3003, CMD_DEVICE_INFO = 3004;

    public Context mContext;
    private boolean certified;

    public BP5SManager(Context context) {
        mContext = context;
    }

    public void init(Callback callback, InputStream certificate) {
        try (InputStream in = certificate) {
            certified = in.read() != -1;
        } catch (IOException e) {
            certified = false;
        }
        boolean ok = certified;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) callback.onComplete(new HashMap<>());
            else callback.onError(VitalClient.ERROR_UNAUTHORISED, "no certificate");
        });
    }

    public void startMeasure(Device device, Callback callback) {
        send(device, CMD_START_MEASURE, callback);
    }

    public void stopMeasure(Device device, Callback callback) {
        send(device, CMD_STOP_MEASURE, callback);
    }

    public void readDeviceBattery(Device device, Callback callback) {
        send(device, CMD_BATTERY, callback);
    }

    public void readDeviceInfo(Device device, Callback callback) {
        send(device, CMD_DEVICE_INFO, callback);
    }

    private void send(Device device, int type, Callback callback) {
        if (!certified) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(VitalClient.ERROR_UNAUTHORISED, "BP5SManager has no certificate"));
            return;
        }
        VitalClient.getInstance().execute(device, new CommandRequest.Builder().setType(type).build(), callback);
    }
}
