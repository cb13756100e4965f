// Stand-in for the thermometer SDK's discovered device (com.brirotro.model.DeviceInfo)
package com.brirotro.model;

import com.brirotro.vdireader.VDIType;

public class DeviceInfo {
    private final String sn;
    private final String address;
    private final int rssi;
    private VDIType.DEVICE_TYPE deviceType = VDIType.DEVICE_TYPE.NORMAL;

    public DeviceInfo(String sn, String address, int rssi) {
        this.sn = sn;
        this.address = address;
        this.rssi = rssi;
    }

    public String getSn() { return sn; }

    public VDIType.DEVICE_TYPE getDeviceType() { return deviceType; }

    public void setDeviceType(VDIType.DEVICE_TYPE deviceType) { this.deviceType = deviceType; }
}
