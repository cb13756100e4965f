// Device stand-in for com.sleepace.sdk.domain.BleDevice: a sleep belt as registered with RestOnHelper.registerDevice.
package com.sleepace.sdk.domain;

import java.io.Serializable;

public class BleDevice implements Serializable {
    public String deviceName;
    public String deviceId;
    public String modelName;
    public String address;
    public String btAddress;
}
