// Device stand-in for com.sleepace.sdk.reston.RestOnHelper: sleep belts registered here are logged in to, commanded and fed; replies come on the main looper.
package com.sleepace.sdk.reston;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sleepace.sdk.core.heartbreath.HeartBreathDeviceManager;
import com.sleepace.sdk.core.heartbreath.domain.AutoStartConfig;
import com.sleepace.sdk.core.heartbreath.domain.BatteryBean;
import com.sleepace.sdk.core.heartbreath.domain.HistoryData;
import com.sleepace.sdk.core.heartbreath.domain.LoginBean;
import com.sleepace.sdk.core.heartbreath.domain.RealTimeData;
import com.sleepace.sdk.domain.BleDevice;
import com.sleepace.sdk.manager.CONNECTION_STATE;
import com.sleepace.sdk.manager.CallbackData;
import com.sleepace.sdk.manager.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A run or test registers a belt ({@link #registerDevice}) and feeds it ({@link #feedRealTime}, {@link #feedStatus},
 * {@link #setBattery}, {@link #setVersion}); {@link #removeDevice} switches it off, {@link #reset} forgets everything.
 * Collections (status 2 to 3) are recorded, a record per fed real-time record, and read back by historyDownload.
 */
public class RestOnHelper extends HeartBreathDeviceManager {
    public static final int MSG_LOGIN = 1, MSG_BATTERY = 2, MSG_VERSION = 3, MSG_START = 4, MSG_STOP = 5,
            MSG_SET_AUTO = 6, MSG_GET_AUTO = 7, MSG_STATUS = 8, MSG_REAL_TIME = 9, MSG_STOP_REAL_TIME = 10,
            MSG_HISTORY = 11;
    private static final byte COLLECTING = 2, COLLECTION_ENDED = 3;

    private static RestOnHelper instance;
    private static Handler handler;

    private final Map<String, Belt> belts = new LinkedHashMap<>();
    private Belt current;
    private ResultCallback<RealTimeData> realTime;

    private static final class Belt {
        final BleDevice device;
        boolean present, collecting;
        int battery = 100;
        String version;
        AutoStartConfig auto = new AutoStartConfig(false, 0, 0, 0);
        long start;
        final List<RealTimeData> records = new ArrayList<>();
        final List<HistoryData> history = new ArrayList<>();

        Belt(BleDevice device) {
            this.device = device;
        }
    }

    private interface Action<T> {
        T run(Belt b);
    }

    private interface BeltTask {
        void run(RestOnHelper h, Belt b);
    }

    public static synchronized RestOnHelper getInstance(Context context) {
        return instance();
    }

    private static synchronized RestOnHelper instance() {
        if (instance == null) instance = new RestOnHelper();
        return instance;
    }

    // ---- registration and feeds (runs and tests) ----

    /** The belt is switched on and in range, found by its address. */
    public static BleDevice registerDevice(String deviceId, String deviceName, String modelName, String address) {
        RestOnHelper h = instance();
        Belt b = h.belts.get(address);
        if (b == null) {
            BleDevice d = new BleDevice();
            d.deviceId = deviceId;
            d.deviceName = deviceName;
            d.modelName = modelName;
            d.address = address;
            h.belts.put(address, b = new Belt(d));
        }
        Belt belt = b;
        post(() -> belt.present = true);
        return b.device;
    }

    public static void removeDevice(String address) {
        withBelt(address, (h, b) -> {
            b.present = false;
            if (h.current == b) h.lost();
        });
    }

    public static void setBattery(String address, int level) {
        withBelt(address, (h, b) -> b.battery = level);
    }

    public static void setVersion(String address, String version) {
        withBelt(address, (h, b) -> b.version = version);
    }

    /** The belt measures one record; it is kept while collecting and sent while real-time data is on. */
    public static void feedRealTime(String address, int heartRate, int breathRate, int status, int humidity) {
        withBelt(address, (h, b) -> {
            if (!b.present) return;
            RealTimeData r = new RealTimeData(heartRate, breathRate, status, humidity);
            if (b.collecting) b.records.add(r);
            if (h.current == b && h.realTime != null) {
                h.realTime.onResultCallback(new CallbackData<>(CallbackData.STATUS_SUCCESS, MSG_REAL_TIME, r));
            }
        });
    }

    /** The belt changes its status by itself (2 collecting, 3 ended, 5 abnormal). */
    public static void feedStatus(String address, byte state, byte extra) {
        withBelt(address, (h, b) -> {
            if (b.present) h.status(b, state, extra);
        });
    }

    public static synchronized void reset() {
        handler().removeCallbacksAndMessages(null);
        instance = null;
    }

    // ---- the helper the app calls ----

    public void login(String name, String address, String version, int userId, int timeout,
                      ResultCallback<LoginBean> callback) {
        post(() -> {
            Belt b = belts.get(address);
            if (b == null || !b.present) {
                handler().postDelayed(() -> callback.onResultCallback(
                        new CallbackData<>(CallbackData.STATUS_TIMEOUT, MSG_LOGIN, null)), timeout);
                return;
            }
            if (current != null && current != b) lost();
            boolean wasConnected = current == b;
            current = b;
            callback.onResultCallback(new CallbackData<>(CallbackData.STATUS_SUCCESS, MSG_LOGIN,
                    new LoginBean(b.device.deviceId, userId)));
            if (!wasConnected) notifyConnection(CONNECTION_STATE.CONNECTED);
        });
    }

    public void disconnect() {
        post(() -> {
            if (current != null) lost();
        });
    }

    public void getBattery(int timeout, ResultCallback<BatteryBean> callback) {
        command(MSG_BATTERY, callback, b -> new BatteryBean(b.battery));
    }

    public void getDeviceVersion(int timeout, ResultCallback<String> callback) {
        command(MSG_VERSION, callback, b -> b.version);
    }

    public void startCollection(int timeout, ResultCallback<Void> callback) {
        command(MSG_START, callback, b -> {
            status(b, COLLECTING, (byte) 0);
            return null;
        });
    }

    public void stopCollection(int timeout, ResultCallback<Void> callback) {
        command(MSG_STOP, callback, b -> {
            status(b, COLLECTION_ENDED, (byte) 0);
            return null;
        });
    }

    public void setAutoCollection(boolean enable, int hour, int minute, int repeat, int timeout,
                                  ResultCallback<Void> callback) {
        command(MSG_SET_AUTO, callback, b -> {
            b.auto = new AutoStartConfig(enable, hour, minute, repeat);
            return null;
        });
    }

    public void getAutoCollection(int timeout, ResultCallback<AutoStartConfig> callback) {
        command(MSG_GET_AUTO, callback, b -> b.auto);
    }

    public void getCollectionStatus(int timeout, ResultCallback<Byte> callback) {
        command(MSG_STATUS, callback, b -> (byte) (b.collecting ? 1 : 0));
    }

    /** Each record fed from now on comes to the callback; only a failure is answered at once. */
    public void startRealTimeData(int timeout, ResultCallback<RealTimeData> callback) {
        post(() -> {
            if (current == null) {
                callback.onResultCallback(new CallbackData<>(CallbackData.STATUS_DISCONNECT, MSG_REAL_TIME, null));
            } else {
                realTime = callback;
            }
        });
    }

    public void stopRealTimeData(int timeout, ResultCallback<Void> callback) {
        command(MSG_STOP_REAL_TIME, callback, b -> {
            realTime = null;
            return null;
        });
    }

    /** The collections that started between startTime and endTime (epoch seconds). */
    public void historyDownload(int startTime, int endTime, int sex, ResultCallback<List<HistoryData>> callback) {
        command(MSG_HISTORY, callback, b -> {
            List<HistoryData> list = new ArrayList<>();
            for (HistoryData h : b.history) {
                long t = h.summary.startTime;
                if (t >= startTime && t <= endTime) list.add(h);
            }
            return list;
        });
    }

    // ---- inside the stand-in ----

    private <T> void command(int msgType, ResultCallback<T> callback, Action<T> action) {
        post(() -> {
            Belt b = current;
            if (b == null) {
                callback.onResultCallback(new CallbackData<>(CallbackData.STATUS_DISCONNECT, msgType, null));
            } else {
                callback.onResultCallback(new CallbackData<>(CallbackData.STATUS_SUCCESS, msgType, action.run(b)));
            }
        });
    }

    private void status(Belt b, byte state, byte extra) {
        if (state == COLLECTING && !b.collecting) {
            b.collecting = true;
            b.start = System.currentTimeMillis() / 1000;
            b.records.clear();
        } else if (state == COLLECTION_ENDED && b.collecting) {
            b.collecting = false;
            if (!b.records.isEmpty()) b.history.add(new HistoryData(b.start, b.records));
            b.records.clear();
        }
        if (b == current) notifyStatus(state, extra);
    }

    private void lost() {
        current = null;
        realTime = null;
        notifyConnection(CONNECTION_STATE.DISCONNECT);
    }

    private static void withBelt(String address, BeltTask task) {
        post(() -> {
            RestOnHelper h = instance();
            Belt b = h.belts.get(address);
            if (b != null) task.run(h, b);
        });
    }

    private static void post(Runnable r) {
        handler().post(r);
    }

    private static Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
