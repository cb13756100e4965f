// Device stand-in for com.brirotro.sdk.repository.local.database.VitalDevice: a stored stand-in device.
package com.brirotro.sdk.repository.local.database;

import com.brirotro.sdk.model.Device;

public class VitalDevice {
    final String id;
    private final String name, sn, model;
    private final long time = System.currentTimeMillis();

    public VitalDevice(Device device) {
        id = device.getId();
        name = device.getName();
        sn = device.getSn();
        model = String.valueOf(device.getModel());
    }
}
