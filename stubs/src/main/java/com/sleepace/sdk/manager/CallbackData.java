// Device stand-in for com.sleepace.sdk.manager.CallbackData: the reply of the stand-in sleep belt to one call.
package com.sleepace.sdk.manager;

public class CallbackData<T> {
    public static final int STATUS_SUCCESS = 0, STATUS_TIMEOUT = 1, STATUS_DISCONNECT = 2;

    public final boolean isSuccess;
    public final int status, msgType;
    public final T result;

    public CallbackData(int status, int msgType, T result) {
        isSuccess = status == STATUS_SUCCESS;
        this.status = status;
        this.msgType = msgType;
        this.result = result;
    }
}
