// Device stand-in for com.brirotro.sdk.repository.local.database.VitalData: a stored reading of a stand-in device.
package com.brirotro.sdk.repository.local.database;

import com.brirotro.sdk.model.SampleData;

public class VitalData {
    public final String deviceSN;
    public final long time;
    public final int hr, spo2, pr;
    public final float rr, pi;

    public VitalData(SampleData data) {
        this(data.deviceSN, data.time, data.hr, data.rr, 0, 0, 0f);
    }

    public VitalData(String deviceSN, long time, int spo2, int pr, float pi) {
        this(deviceSN, time, 0, 0f, spo2, pr, pi);
    }

    private VitalData(String deviceSN, long time, int hr, float rr, int spo2, int pr, float pi) {
        this.deviceSN = deviceSN;
        this.time = time;
        this.hr = hr;
        this.rr = rr;
        this.spo2 = spo2;
        this.pr = pr;
        this.pi = pi;
    }
}
