// Device stand-in for the sleep belt SDK's result callback: receives each CallbackData of a call.
package com.sleepace.sdk.manager;

public interface ResultCallback<T> {
    void onResultCallback(CallbackData<T> data);
}
