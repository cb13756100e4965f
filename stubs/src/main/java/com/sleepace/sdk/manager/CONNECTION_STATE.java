// Device stand-in for com.sleepace.sdk.manager.CONNECTION_STATE: whether the stand-in sleep belt is connected.
package com.sleepace.sdk.manager;

public enum CONNECTION_STATE {
    CONNECTED, DISCONNECT
}
