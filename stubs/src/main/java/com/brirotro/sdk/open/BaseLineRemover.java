// Device stand-in for com.brirotro.sdk.open.BaseLineRemover: removes the baseline drift of one device's ECG samples (high-pass filter).
package com.brirotro.sdk.open;

import com.brirotro.sdk.model.Device;
import com.brirotro.sdk.model.SampleData;

import java.util.Objects;

public class BaseLineRemover {
    public static final int ERROR_NO_DATA = 1, ERROR_OTHER_DEVICE = 2;
    /** One-pole smoothing factor of the baseline: about 0.5 Hz at 250 samples a second. */
    private static final float ALPHA = (float) (2 * Math.PI * 0.5 / 250);

    private final Device device;
    private final Listener listener;
    private float baseline = Float.NaN;

    public BaseLineRemover(Device device, Listener listener) {
        this.device = device;
        this.listener = listener;
    }

    public void handle(SampleData data) {
        if (data == null || data.ecgData == null) {
            listener.onError(ERROR_NO_DATA, "no ECG samples");
            return;
        }
        if (!Objects.equals(device.getSn(), data.deviceSN)) {
            listener.onError(ERROR_OTHER_DEVICE, "sample of " + data.deviceSN + ", remover of " + device.getSn());
            return;
        }
        float[] in = data.ecgData;
        float[] out = new float[in.length];
        for (int i = 0; i < in.length; i++) {
            if (Float.isNaN(baseline)) baseline = in[i];
            baseline += ALPHA * (in[i] - baseline);
            out[i] = in[i] - baseline;
        }
        listener.onDataPop(data.copy(data.isFlash, out));
    }

    public interface Listener {
        void onDataPop(SampleData data);

        void onError(int code, String msg);
    }
}
