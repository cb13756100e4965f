// Device stand-in for com.brirotro.sdk.model.DeviceModel: the kinds of stand-in device (any model but the two named is an ECG patch).
package com.brirotro.sdk.model;

public enum DeviceModel {
    ECGPatch, Checkme_O2, BP5S
}
