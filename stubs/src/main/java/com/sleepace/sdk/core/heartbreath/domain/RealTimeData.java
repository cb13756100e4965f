// Device stand-in for com.sleepace.sdk.core.heartbreath.domain.RealTimeData: one real-time record of the stand-in belt.
package com.sleepace.sdk.core.heartbreath.domain;

public class RealTimeData {
    public final int heartRate, breathRate, status, humidity;

    public RealTimeData(int heartRate, int breathRate, int status, int humidity) {
        this.heartRate = heartRate;
        this.breathRate = breathRate;
        this.status = status;
        this.humidity = humidity;
    }
}
