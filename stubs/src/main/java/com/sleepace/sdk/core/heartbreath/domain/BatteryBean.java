// Device stand-in for com.sleepace.sdk.core.heartbreath.domain.BatteryBean: the stand-in belt's battery level.
package com.sleepace.sdk.core.heartbreath.domain;

public class BatteryBean {
    public final int level;

    public BatteryBean(int level) {
        this.level = level;
    }
}
