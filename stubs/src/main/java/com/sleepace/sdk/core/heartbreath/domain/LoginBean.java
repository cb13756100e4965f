// Device stand-in for com.sleepace.sdk.core.heartbreath.domain.LoginBean: the stand-in belt's answer to a login.
package com.sleepace.sdk.core.heartbreath.domain;

public class LoginBean {
    public final String deviceId;
    public final int userId;

    public LoginBean(String deviceId, int userId) {
        this.deviceId = deviceId;
        this.userId = userId;
    }
}
