// Device stand-in for com.brirotro.sdk.CommandRequest: a command (type and parameters) for a stand-in device.
package com.brirotro.sdk;

import java.util.HashMap;
import java.util.Map;

public class CommandRequest {
    private final int type;
    private final long timeout;
    private final Map<String, Object> params;

    private CommandRequest(Builder b) {
        type = b.type;
        timeout = b.timeout;
        params = new HashMap<>(b.params);
    }

    public int getType() { return type; }

    public long getTimeout() { return timeout; }

    public Map<String, Object> getParams() { return params; }

    public static class Builder {
        private int type;
        private long timeout = 5000;
        private final Map<String, Object> params = new HashMap<>();

        public Builder setType(int type) { this.type = type; return this; }

        public Builder setTimeout(long timeout) { this.timeout = timeout; return this; }

        public Builder addParam(String key, Object value) { params.put(key, value); return this; }

        public CommandRequest build() { return new CommandRequest(this); }
    }
}
