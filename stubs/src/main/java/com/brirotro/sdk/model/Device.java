// Device stand-in for com.brirotro.sdk.model.Device: a stand-in device as registered with VitalClient.registerDevice.
package com.brirotro.sdk.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Device implements Serializable {
    private final String id, name, sn;
    private final DeviceModel model;
    private final HashMap<String, Object> extras = new HashMap<>();

    public Device(String id, String name, String sn, DeviceModel model) {
        this.id = id;
        this.name = name;
        this.sn = sn;
        this.model = model;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getSn() { return sn; }

    public DeviceModel getModel() { return model; }

    /** CurBAT, SoftwareVer, HardwareVer. */
    public Map<String, Object> getExtras() { return extras; }

    @Override
    public String toString() {
        return "Device{" + id + ", " + name + ", " + model + "}";
    }
}
