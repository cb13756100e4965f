// Stand-in for the thermometer SDK's temperature reading (com.brirotro.model.TemperatureInfo)
package com.brirotro.model;

import com.brirotro.vdireader.VDIType;

public class TemperatureInfo {
    private final String sn;
    private float rawTemperature;
    private float displayTemperature;
    private final int patchBatteryLevel;
    private String patchFW = "";
    private String macAddress;
    private int rssi;
    private VDIType.TEMPERATURE_STATUS temperatureStatus = VDIType.TEMPERATURE_STATUS.NORMAL;

    public TemperatureInfo(String sn, float rawTemperature, int patchBatteryLevel) {
        this.sn = sn;
        this.rawTemperature = rawTemperature;
        this.patchBatteryLevel = patchBatteryLevel;
    }

    public String getSn() { return sn; }

    public float getRawTemperature() { return rawTemperature; }

    public void setRawTemperature(float rawTemperature) { this.rawTemperature = rawTemperature; }

    public void setDisplayTemperature(float displayTemperature) { this.displayTemperature = displayTemperature; }

    public int getPatchBatteryLevel() { return patchBatteryLevel; }

    public String getPatchFW() { return patchFW; }

    public void setPatchFW(String patchFW) { this.patchFW = patchFW; }

    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }

    public void setRSSI(int rssi) { this.rssi = rssi; }

    public VDIType.TEMPERATURE_STATUS getTemperatureStatus() { return temperatureStatus; }

    public void setTemperatureStatus(VDIType.TEMPERATURE_STATUS status) { this.temperatureStatus = status; }
}
