// Stand-in for the thermometer SDK's temperature filter (com.brirotro.algorithm): keeps each device's latest reading
package com.brirotro.algorithm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TemperatureFilter {
    static final float DEFAULT_OFFSET = 0.28f;
    private static final Map<String, Float> LATEST_TEMPERATURE = new ConcurrentHashMap<>();
    private static final Map<String, Long> LATEST_TIME = new ConcurrentHashMap<>();

    protected float offset = DEFAULT_OFFSET;
    protected float temperature = Float.NaN;
    protected long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void addTemperature(float temperature, long time) {
        this.temperature = temperature;
        this.timestamp = time;
    }

    public void save(String deviceId) {
        if (!Float.isNaN(temperature)) {
            LATEST_TEMPERATURE.put(deviceId, temperature);
            LATEST_TIME.put(deviceId, timestamp);
        }
    }

    public void reset(String deviceId) {
        LATEST_TEMPERATURE.remove(deviceId);
        LATEST_TIME.remove(deviceId);
        temperature = Float.NaN;
    }

    public float getLatestTemperature(String deviceId) {
        return LATEST_TEMPERATURE.getOrDefault(deviceId, 0f);
    }

    public long getLatestTime(String deviceId) {
        return LATEST_TIME.getOrDefault(deviceId, 0L);
    }
}
