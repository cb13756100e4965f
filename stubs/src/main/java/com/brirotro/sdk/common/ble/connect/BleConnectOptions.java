// Device stand-in for com.brirotro.sdk.common.ble.connect.BleConnectOptions: retries, timeout and auto-reconnect of a connection.
package com.brirotro.sdk.common.ble.connect;

public class BleConnectOptions {
    private final int connectRetry;
    private final long connectTimeout;
    private final boolean autoConnect;

    private BleConnectOptions(Builder b) {
        connectRetry = b.connectRetry;
        connectTimeout = b.connectTimeout;
        autoConnect = b.autoConnect;
    }

    public int getConnectRetry() { return connectRetry; }

    public long getConnectTimeout() { return connectTimeout; }

    public boolean isAutoConnect() { return autoConnect; }

    public static class Builder {
        private int connectRetry;
        private long connectTimeout = 10000;
        private boolean autoConnect;

        public Builder setConnectRetry(int retry) { connectRetry = Math.max(0, retry); return this; }

        public Builder setConnectTimeout(long timeout) { connectTimeout = timeout; return this; }

        public Builder setAutoConnect(boolean autoConnect) { this.autoConnect = autoConnect; return this; }

        public BleConnectOptions build() { return new BleConnectOptions(this); }
    }
}
