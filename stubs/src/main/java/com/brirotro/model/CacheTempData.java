// Stand-in for the thermometer SDK's cached-patch reading (com.brirotro.model.CacheTempData)
package com.brirotro.model;

import com.brirotro.vdireader.VDIType;

public class CacheTempData {
    private final String sn;
    private final float temperature;
    private final float compensatedTemperature;
    private final long timeSeconds;
    private String patchFW;
    private int patchBatteryLevel;
    private final String macAddress;
    private final int rssi;
    private final VDIType.FRAME_STATUS frameStatus;
    private VDIType.TEMPERATURE_STATUS temperatureStatus = VDIType.TEMPERATURE_STATUS.NORMAL;

    public CacheTempData(String sn, float temperature, float compensatedTemperature, long timeSeconds, String patchFW,
                         int patchBatteryLevel, String macAddress, int rssi, VDIType.FRAME_STATUS frameStatus) {
        this.sn = sn;
        this.temperature = temperature;
        this.compensatedTemperature = compensatedTemperature;
        this.timeSeconds = timeSeconds;
        this.patchFW = patchFW;
        this.patchBatteryLevel = patchBatteryLevel;
        this.macAddress = macAddress;
        this.rssi = rssi;
        this.frameStatus = frameStatus;
    }

    public float getTemperature() { return temperature; }

    public String getPatchFW() { return patchFW; }

    public void setPatchFW(String patchFW) { this.patchFW = patchFW; }

    public int getPatchBatteryLevel() { return patchBatteryLevel; }

    public void setPatchBatteryLevel(int patchBatteryLevel) { this.patchBatteryLevel = patchBatteryLevel; }

    public VDIType.FRAME_STATUS getFrameStatus() { return frameStatus; }

    public void setTemperatureStatus(VDIType.TEMPERATURE_STATUS status) { this.temperatureStatus = status; }
}
