// Device stand-in for com.brirotro.sdk.common.ble.scan.ScanOptions: how long a scan for stand-in devices runs.
package com.brirotro.sdk.common.ble.scan;

public class ScanOptions {
    private final long timeout;
    private final boolean enableLog;

    private ScanOptions(Builder b) {
        timeout = b.timeout;
        enableLog = b.enableLog;
    }

    public long getTimeout() { return timeout; }

    public boolean isEnableLog() { return enableLog; }

    public static class Builder {
        private long timeout = 10000;
        private boolean enableLog;

        public Builder setTimeout(long timeout) { this.timeout = timeout; return this; }

        public Builder setEnableLog(boolean enableLog) { this.enableLog = enableLog; return this; }

        public ScanOptions build() { return new ScanOptions(this); }
    }
}
