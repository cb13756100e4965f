// Device stand-in for com.brirotro.sdk.model.PatchStatusInfo: an ECG stand-in patch's sampling state and battery.
package com.brirotro.sdk.model;

public class PatchStatusInfo {
    public final boolean isSampling;
    public final BatteryInfo batteryInfo;

    public PatchStatusInfo(boolean sampling, int percent) {
        isSampling = sampling;
        batteryInfo = new BatteryInfo(percent);
    }

    public static class BatteryInfo {
        public final int percent;

        BatteryInfo(int percent) {
            this.percent = percent;
        }
    }
}
