// Stand-in for the thermometer SDK's calibrator (com.brirotro.algorithm): offset, compensation, sync time and status
package com.brirotro.algorithm;

import com.brirotro.vdireader.VDICommonBleListener;
import com.brirotro.vdireader.VDIType;

public class TemperatureCalibrator extends TemperatureFilter {
    private static final float LOW = 35.0f, HIGH = 37.5f, SUDDEN_CHANGE = 1.0f;
    private float lastAdvertised = Float.NaN;

    public float compensate(float temperature) {
        return temperature + offset;
    }

    public float getCalibration() {
        return offset;
    }

    public long getSyncTime() {
        return timestamp;
    }

    public VDIType.TEMPERATURE_STATUS getTemperatureStatus() {
        if (Float.isNaN(temperature)) return VDIType.TEMPERATURE_STATUS.NORMAL;
        float t = compensate(temperature);
        if (t < LOW) return VDIType.TEMPERATURE_STATUS.LOW;
        return t >= HIGH ? VDIType.TEMPERATURE_STATUS.HIGH : VDIType.TEMPERATURE_STATUS.NORMAL;
    }

    public void processAdvertisement(String sn, float temperature, VDICommonBleListener listener) {
        float change = temperature - lastAdvertised;
        lastAdvertised = temperature;
        if (listener != null && Math.abs(change) >= SUDDEN_CHANGE) {
            listener.onTemperatureAbnormalStatusUpdate(sn, change < 0
                    ? VDIType.ABNORMAL_TEMPERATURE_STATUS.SUDDEN_DROP : VDIType.ABNORMAL_TEMPERATURE_STATUS.SUDDEN_RISE);
        }
    }

    @Override
    public void reset(String deviceId) {
        super.reset(deviceId);
        lastAdvertised = Float.NaN;
    }
}
