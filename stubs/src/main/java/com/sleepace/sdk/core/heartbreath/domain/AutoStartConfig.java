// Device stand-in for com.sleepace.sdk.core.heartbreath.domain.AutoStartConfig: the stand-in belt's automatic collection setting.
package com.sleepace.sdk.core.heartbreath.domain;

public class AutoStartConfig {
    public final boolean enable;
    public final int hour, minute, repeat;

    public AutoStartConfig(boolean enable, int hour, int minute, int repeat) {
        this.enable = enable;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeat;
    }
}
