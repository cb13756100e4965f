// Device stand-in for com.brirotro.sdk.Callback: the reply of a command sent to a stand-in device.
package com.brirotro.sdk;

import java.util.Map;

public interface Callback {
    default void onStart() {
    }

    default void onComplete(Map<String, Object> result) {
    }

    default void onError(int code, String msg) {
    }
}
