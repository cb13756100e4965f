// Stand-in for the thermometer SDK's charger report (com.brirotro.model.ChargerInfo)
package com.brirotro.model;

import com.brirotro.vdireader.VDIType;

public class ChargerInfo {
    private final String sn;
    private final String fw;
    private final VDIType.CHARGER_BATTERY_STATUS batteryStatus;
    private float offset;
    private String macAddress;
    private int rssi;

    public ChargerInfo(String sn, String fw, VDIType.CHARGER_BATTERY_STATUS batteryStatus, float offset) {
        this.sn = sn;
        this.fw = fw;
        this.batteryStatus = batteryStatus;
        this.offset = offset;
    }

    public String getSN() { return sn; }

    public String getFW() { return fw; }

    public VDIType.CHARGER_BATTERY_STATUS getBatteryStatus() { return batteryStatus; }

    public float getOffset() { return offset; }

    public void setOffset(float offset) { this.offset = offset; }

    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }

    public void setRSSI(int rssi) { this.rssi = rssi; }

    @Override
    public String toString() {
        return "ChargerInfo{sn=" + sn + ", fw=" + fw + ", battery=" + batteryStatus + ", offset=" + offset
                + ", mac=" + macAddress + ", rssi=" + rssi + "}";
    }
}
