// Device stand-in for com.brirotro.sdk.device.bp5s.ResultEnum: error codes a stand-in BP5S cuff reports (feed one with VitalClient.feedBpError).
package com.brirotro.sdk.device.bp5s;

public enum ResultEnum {
    BPError0(0), BPError3(3), BPError4(4), BPError13(13);

    private final int code;

    ResultEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
