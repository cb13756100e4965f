// Device stand-in for com.brirotro.sdk.model.SampleData: one ECG sample block (mV) or BP result from a stand-in device.
package com.brirotro.sdk.model;

import java.io.Serializable;
import java.util.HashMap;

public class SampleData implements Serializable {
    public final String deviceSN, deviceName;
    public final long time;
    public final boolean isLeadOn, isFlash;
    public final int hr;
    public final float rr, averageRR;
    public final float[] ecgData;
    public final HashMap<String, Object> extras = new HashMap<>();

    public SampleData(Device device, long time, boolean leadOn, boolean flash, int hr, float rr, float averageRR,
                      float[] ecgData) {
        this(device.getSn(), device.getName(), time, leadOn, flash, hr, rr, averageRR, ecgData);
    }

    private SampleData(String deviceSN, String deviceName, long time, boolean leadOn, boolean flash, int hr, float rr,
                       float averageRR, float[] ecgData) {
        this.deviceSN = deviceSN;
        this.deviceName = deviceName;
        this.time = time;
        isLeadOn = leadOn;
        isFlash = flash;
        this.hr = hr;
        this.rr = rr;
        this.averageRR = averageRR;
        this.ecgData = ecgData;
    }

    /** The same sample with other ECG values, or marked as read back from the device's memory. */
    public SampleData copy(boolean flash, float[] ecgData) {
        SampleData s = new SampleData(deviceSN, deviceName, time, isLeadOn, flash, hr, rr, averageRR, ecgData);
        s.extras.putAll(extras);
        return s;
    }
}
