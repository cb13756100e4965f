// Device stand-in for com.brirotro.sdk.VitalClient: devices registered here are scanned, connected and fed; callbacks come on the main looper.
package com.brirotro.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brirotro.sdk.ble.BluetoothConnectListener;
import com.brirotro.sdk.ble.BluetoothScanListener;
import com.brirotro.sdk.common.ble.connect.BleConnectOptions;
import com.brirotro.sdk.common.ble.scan.ScanOptions;
import com.brirotro.sdk.device.bp5s.BP5SManager;
import com.brirotro.sdk.model.Device;
import com.brirotro.sdk.model.DeviceModel;
import com.brirotro.sdk.model.PatchStatusInfo;
import com.brirotro.sdk.model.SampleData;
import com.brirotro.sdk.repository.local.database.DatabaseManager;
import com.brirotro.sdk.repository.local.database.VitalData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A run or test registers a device ({@link #registerDevice}) after the app has started ({@link #init} forgets all),
 * then feeds it ({@link #feedEcg}, {@link #feedO2}, {@link #feedBpPressure}, {@link #feedBpResult},
 * {@link #feedBpError}, {@link #setBattery}, {@link #setVersions}); {@link #removeDevice} switches it off.
 */
public class VitalClient {
    public static final int BLE_OK = 0, BLE_NOT_SUPPORTED = 1, BLE_DISABLED = 2, BLE_NO_PERMISSION = 3;
    public static final int ERROR_NOT_CONNECTED = -1, ERROR_UNSUPPORTED = -2, ERROR_CONNECT_TIMEOUT = -3,
            ERROR_UNAUTHORISED = -4, ERROR_DISCONNECTED = -5;
    public static final int CMD_START_SAMPLING = 1009, CMD_STOP_SAMPLING = 1010, CMD_SHUT_DOWN = 1011,
            CMD_ECG_VERSION = 1016, CMD_PATCH_STATUS = 1017, CMD_O2_INFO = 1018, CMD_REAL_TIME = 2016;
    public static final String ACTION_PRESSURE = "ONLINE_PRESSURE", ACTION_RESULT = "ONLINE_RESULT_BP",
            ACTION_STOPPED = "STOP_MEASURE";
    private static final String TAG = "VitalClient";
    private static final int MAX_STORED = 3600;

    private static final VitalClient INSTANCE = new VitalClient();
    private static Handler handler;

    private final Map<String, Unit> units = new LinkedHashMap<>();
    private final Map<BluetoothScanListener, Runnable> scans = new HashMap<>();
    private Context context;
    private Builder builder = new Builder();
    private boolean writeToFile;

    private static final class Unit {
        final Device device;
        boolean present, connecting, connected, awaiting, sampling, realTime, leadOn;
        int battery = 100;
        String fwVersion, hwVersion;
        final List<SampleData> stored = new ArrayList<>();
        DataReceiveListener receiver;
        BluetoothConnectListener listener;
        BleConnectOptions options;
        Callback measure;
        Runnable attempt;

        Unit(Device device) {
            this.device = device;
        }

        boolean isEcg() {
            return device.getModel() != DeviceModel.Checkme_O2 && device.getModel() != DeviceModel.BP5S;
        }

        Map<String, Object> info() {
            Map<String, Object> info = device.getExtras();
            info.put("CurBAT", battery);
            info.put("SoftwareVer", fwVersion);
            info.put("HardwareVer", hwVersion);
            return new HashMap<>(info);
        }
    }

    public static VitalClient getInstance() {
        return INSTANCE;
    }

    // ---- registration and feeds (runs and tests) ----

    public static Device registerDevice(String id, String name, DeviceModel model) {
        return registerDevice(id, name, name, model);
    }

    /** The device is switched on and in range; a scan finds it, a pending connect or reconnect reaches it. */
    public static Device registerDevice(String id, String name, String sn, DeviceModel model) {
        VitalClient c = INSTANCE;
        Unit u = c.units.get(id);
        if (u == null) c.units.put(id, u = new Unit(new Device(id, name, sn, model)));
        Unit unit = u;
        post(() -> {
            unit.present = true;
            for (BluetoothScanListener l : new ArrayList<>(c.scans.keySet())) if (!unit.connected) l.onDeviceFound(unit.device);
            if (unit.attempt != null) {
                handler().removeCallbacks(unit.attempt);
                unit.attempt.run();
            } else if (unit.awaiting) {
                c.resume(unit);
            }
        });
        return u.device;
    }

    /** The device is switched off or out of range: a connection to it is lost. */
    public static void removeDevice(String id) {
        withUnit(id, u -> {
            u.present = false;
            if (u.connected) INSTANCE.linkLost(u);
        });
    }

    public static void setBattery(String id, int percent) {
        withUnit(id, u -> {
            u.battery = percent;
            Map<String, Object> info = u.info();
            if (u.connected && u.receiver != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("battery", percent);
                u.receiver.onBatteryChange(u.device, data);
                u.receiver.onDeviceInfoUpdate(u.device, info);
            }
        });
    }

    public static void setVersions(String id, String fwVersion, String hwVersion) {
        withUnit(id, u -> {
            u.fwVersion = fwVersion;
            u.hwVersion = hwVersion;
            Map<String, Object> info = u.info();
            if (u.connected && u.receiver != null) u.receiver.onDeviceInfoUpdate(u.device, info);
        });
    }

    /**
     * An ECG patch measures a block of samples (mV). A change of lead state is reported first (the block follows once
     * the app has answered it); while sampling, the block comes live when the real-time channel is open, else it is
     * kept and read back (isFlash) when the channel opens.
     */
    public static void feedEcg(String id, boolean leadOn, int hr, float rr, float averageRR, float... ecg) {
        withUnit(id, u -> {
            if (!u.present) return;
            boolean changed = u.leadOn != leadOn;
            u.leadOn = leadOn;
            SampleData s = new SampleData(u.device, System.currentTimeMillis(), leadOn, false, hr, rr, averageRR, ecg);
            if (changed && u.connected && u.receiver != null) {
                u.receiver.onLeadStatusChange(u.device, leadOn);
                post(() -> INSTANCE.sample(u, s));
            } else {
                INSTANCE.sample(u, s);
            }
        });
    }

    /** An oximeter reading; pr 255 means no pulse found. */
    public static void feedO2(String id, int spo2, int pr, float pi) {
        withUnit(id, u -> {
            if (!u.connected || u.receiver == null) return;
            VitalData v = new VitalData(u.device.getSn(), System.currentTimeMillis(), spo2, pr, pi);
            if (INSTANCE.builder.saveToDb) DatabaseManager.getInstance().getDataDAO().insert(v);
            Map<String, Object> data = new HashMap<>();
            data.put("spo2", spo2);
            data.put("pr", pr);
            data.put("pi", pi);
            data.put("battery", u.battery);
            data.put("data", v);
            u.receiver.onReceiveData(u.device, data);
        });
    }

    /** The cuff's pressure while it measures. */
    public static void feedBpPressure(String id, int mmHg) {
        withUnit(id, u -> {
            Map<String, Object> data = new HashMap<>();
            data.put("action", ACTION_PRESSURE);
            data.put("pressure", mmHg);
            INSTANCE.bp(u, data, false);
        });
    }

    /** The cuff's result; it ends the measurement. */
    public static void feedBpResult(String id, int sys, int dia, int heartRate) {
        withUnit(id, u -> {
            SampleData s = new SampleData(u.device, System.currentTimeMillis(), true, false, heartRate, 0f, 0f, null);
            s.extras.put("sys", sys);
            s.extras.put("dia", dia);
            s.extras.put("heartRate", heartRate);
            Map<String, Object> data = new HashMap<>();
            data.put("action", ACTION_RESULT);
            data.put("data", s);
            INSTANCE.bp(u, data, true);
        });
    }

    /** The cuff fails (codes as in ResultEnum); it ends the measurement. */
    public static void feedBpError(String id, int code) {
        withUnit(id, u -> {
            Callback m = u.measure;
            u.measure = null;
            if (u.connected && m != null) m.onError(code, "BP5S error " + code);
        });
    }

    // ---- the client the app calls ----

    public void init(Context context, Builder builder) {
        handler().removeCallbacksAndMessages(null);
        units.clear();
        scans.clear();
        this.context = context.getApplicationContext();
        this.builder = builder;
    }

    public void allowWriteToFile(boolean allow) {
        writeToFile = allow;
    }

    public int checkBle() {
        BluetoothManager m = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter a = m == null ? null : m.getAdapter();
        if (a == null) return BLE_NOT_SUPPORTED;
        try {
            return a.isEnabled() ? BLE_OK : BLE_DISABLED;
        } catch (SecurityException e) {
            return BLE_NO_PERMISSION;
        }
    }

    public boolean isConnected(String id) {
        Unit u = units.get(id);
        return u != null && u.connected;
    }

    public void registDataReceiver(Device device, DataReceiveListener listener) {
        unit(device).receiver = listener;
    }

    public void startScan(ScanOptions options, BluetoothScanListener listener) {
        post(() -> {
            Runnable old = scans.remove(listener);
            if (old != null) handler().removeCallbacks(old);
            Runnable end = () -> {
                if (scans.remove(listener) != null) listener.onStop();
            };
            scans.put(listener, end);
            listener.onStart();
            for (Unit u : new ArrayList<>(units.values())) {
                if (u.present && !u.connected) {
                    if (options.isEnableLog()) log("found " + u.device);
                    listener.onDeviceFound(u.device);
                }
            }
            handler().postDelayed(end, options.getTimeout());
        });
    }

    public void stopScan(BluetoothScanListener listener) {
        post(() -> {
            Runnable end = scans.remove(listener);
            if (end == null) return;
            handler().removeCallbacks(end);
            listener.onStop();
        });
    }

    public void connect(Device device, BleConnectOptions options, BluetoothConnectListener listener) {
        Unit u = unit(device);
        post(() -> start(u, options, listener));
    }

    /** Reconnects the device connected last (kept across runs); one not around yet is reached once it is registered. */
    public void connectLastDevice() {
        post(() -> {
            SharedPreferences p = prefs();
            String id = p == null ? null : p.getString("id", null);
            if (id == null) return;
            Unit u = units.get(id);
            if (u == null) {
                DeviceModel model = DeviceModel.valueOf(p.getString("model", DeviceModel.ECGPatch.name()));
                units.put(id, u = new Unit(new Device(id, p.getString("name", ""), p.getString("sn", ""), model)));
            }
            if (u.present) resume(u);
            else u.awaiting = true;
        });
    }

    public void disconnect(Device device) {
        post(() -> {
            Unit u = units.get(device.getId());
            if (u != null) drop(u);
        });
    }

    public void disconnectAll() {
        post(() -> {
            for (Unit u : new ArrayList<>(units.values())) drop(u);
        });
    }

    public void execute(Device device, CommandRequest request, Callback callback) {
        post(() -> {
            Unit u = units.get(device.getId());
            if (u == null || !u.connected) {
                callback.onError(ERROR_NOT_CONNECTED, "device not connected");
                return;
            }
            int type = request.getType();
            if (!supports(u, type)) {
                callback.onError(ERROR_UNSUPPORTED, "command " + type + " not supported by " + u.device.getModel());
                return;
            }
            callback.onStart();
            Map<String, Object> r = new HashMap<>();
            switch (type) {
                case CMD_START_SAMPLING:
                case CMD_STOP_SAMPLING:
                    u.sampling = type == CMD_START_SAMPLING;
                    r.put("sampling", u.sampling);
                    break;
                case CMD_SHUT_DOWN:
                    callback.onComplete(r);
                    u.present = false;
                    linkLost(u);
                    return;
                case CMD_PATCH_STATUS:
                    r.put("data", new PatchStatusInfo(u.sampling, u.battery));
                    break;
                case CMD_O2_INFO:
                    r.putAll(u.info());
                    break;
                case CMD_REAL_TIME:
                    u.realTime = Boolean.TRUE.equals(request.getParams().get("open"));
                    r.put("open", u.realTime);
                    callback.onComplete(r);
                    if (u.realTime) {
                        List<SampleData> stored = new ArrayList<>(u.stored);
                        u.stored.clear();
                        for (SampleData s : stored) deliver(u, "data", s.copy(true, s.ecgData));
                    }
                    return;
                case BP5SManager.CMD_START_MEASURE:
                    if (u.measure != null && u.measure != callback) u.measure.onError(ERROR_DISCONNECTED, "measurement restarted");
                    u.measure = callback;
                    return;
                case BP5SManager.CMD_STOP_MEASURE:
                    u.measure = null;
                    r.put("action", ACTION_STOPPED);
                    break;
                case BP5SManager.CMD_BATTERY:
                    r.put("battery", u.battery);
                    break;
                default:
                    // CMD_ECG_VERSION and BP5SManager.CMD_DEVICE_INFO
                    r.put("fwVersion", u.fwVersion);
                    r.put("hwVersion", u.hwVersion);
            }
            callback.onComplete(r);
        });
    }

    // ---- inside the stand-in ----

    private static boolean supports(Unit u, int type) {
        DeviceModel model = u.device.getModel();
        if (type == CMD_SHUT_DOWN) return true;
        if (type == CMD_O2_INFO) return model == DeviceModel.Checkme_O2;
        if (type >= BP5SManager.CMD_START_MEASURE && type <= BP5SManager.CMD_DEVICE_INFO) return model == DeviceModel.BP5S;
        return u.isEcg() && (type == CMD_START_SAMPLING || type == CMD_STOP_SAMPLING || type == CMD_ECG_VERSION
                || type == CMD_PATCH_STATUS || type == CMD_REAL_TIME);
    }

    private Unit unit(Device device) {
        Unit u = units.get(device.getId());
        if (u == null) units.put(device.getId(), u = new Unit(device));
        return u;
    }

    private void start(Unit u, BleConnectOptions options, BluetoothConnectListener listener) {
        if (u.connected || u.connecting) return;
        u.options = options;
        u.listener = listener;
        u.connecting = true;
        u.awaiting = false;
        listener.onStart(u.device);
        attempt(u, 0);
    }

    private void attempt(Unit u, int tried) {
        BluetoothConnectListener l = u.listener;
        l.onConnecting(u.device);
        if (u.present) {
            established(u);
            return;
        }
        l.onStartScan(u.device);
        u.attempt = () -> {
            u.attempt = null;
            l.onStopScan(u.device);
            if (u.present) {
                established(u);
            } else if (tried < u.options.getConnectRetry()) {
                l.onRetryConnect(u.device, u.options.getConnectRetry(), tried + 1, u.options.getConnectTimeout());
                attempt(u, tried + 1);
            } else {
                u.connecting = false;
                log("connect timeout " + u.device);
                l.onError(u.device, ERROR_CONNECT_TIMEOUT, "device not found");
            }
        };
        handler().postDelayed(u.attempt, u.options.getConnectTimeout());
    }

    private void established(Unit u) {
        BluetoothConnectListener l = u.listener;
        Device d = u.device;
        u.connecting = false;
        u.connected = true;
        u.realTime = false;
        u.info();
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putString("id", d.getId()).putString("name", d.getName()).putString("sn", d.getSn())
                    .putString("model", d.getModel().name()).apply();
        }
        log("connected " + d);
        l.onConnected(d);
        l.onServiceReady(d);
        if (builder.autoStartSampling && u.isEcg()) u.sampling = true;
        l.onDeviceReady(d);
    }

    private void resume(Unit u) {
        u.awaiting = false;
        BluetoothConnectListener l = builder.resumeListener != null ? builder.resumeListener : u.listener;
        if (l == null || u.connected || u.connecting) return;
        if (builder.resumeListener != null && builder.resumeListener.onResume(u.device)) return;
        start(u, u.options != null ? u.options : new BleConnectOptions.Builder().setAutoConnect(true).build(), l);
    }

    private void linkLost(Unit u) {
        if (!u.connected) return;
        end(u);
        log("link lost " + u.device);
        u.listener.onDisconnected(u.device, false);
        if (u.options.isAutoConnect()) {
            u.awaiting = true;
            u.listener.onTryReconnect(u.device);
        }
    }

    private void drop(Unit u) {
        u.awaiting = false;
        if (u.attempt != null) {
            handler().removeCallbacks(u.attempt);
            u.attempt = null;
        }
        if (!u.connected && !u.connecting) return;
        u.listener.onDisConnecting(u.device, true);
        u.connecting = false;
        end(u);
        log("disconnected " + u.device);
        u.listener.onDisconnected(u.device, true);
    }

    private void end(Unit u) {
        u.connected = false;
        u.realTime = false;
        Callback m = u.measure;
        u.measure = null;
        if (m != null) m.onError(ERROR_DISCONNECTED, "device disconnected");
    }

    private void sample(Unit u, SampleData s) {
        if (!u.sampling || !u.present) return;
        if (u.connected && u.realTime) {
            deliver(u, "data", s);
        } else {
            if (u.stored.size() == MAX_STORED) u.stored.remove(0);
            u.stored.add(s);
        }
    }

    private void deliver(Unit u, String key, Object value) {
        if (u.receiver == null) return;
        Map<String, Object> data = new HashMap<>();
        data.put(key, value);
        u.receiver.onReceiveData(u.device, data);
    }

    private void bp(Unit u, Map<String, Object> data, boolean last) {
        if (!u.connected) return;
        Callback m = u.measure;
        if (last) u.measure = null;
        if (u.receiver != null) u.receiver.onReceiveData(u.device, new HashMap<>(data));
        if (m != null) m.onComplete(data);
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences("vital_client_last_device", Context.MODE_PRIVATE);
    }

    private void log(String msg) {
        Log.d(TAG, msg);
        if (!writeToFile || context == null) return;
        try (FileWriter w = new FileWriter(new File(context.getFilesDir(), "vital_client.log"), true)) {
            w.write(System.currentTimeMillis() + " " + msg + "\n");
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }

    private interface UnitTask {
        void run(Unit u);
    }

    private static void withUnit(String id, UnitTask task) {
        post(() -> {
            Unit u = INSTANCE.units.get(id);
            if (u != null) task.run(u);
        });
    }

    private static void post(Runnable r) {
        handler().post(r);
    }

    private static Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static class Builder {
        private BluetoothConnectListener resumeListener;
        private boolean saveToDb, autoStartSampling;

        public Builder setConnectResumeListener(BluetoothConnectListener l) { resumeListener = l; return this; }

        public Builder allowSaveDataToDB(boolean allow) { saveToDb = allow; return this; }

        public Builder setAutoStartSampling(boolean auto) { autoStartSampling = auto; return this; }

        /** No cloud, network or location here; stand-in devices keep the phone's clock. */
        public Builder allowUploadDataToCloud(boolean allow) { return this; }

        public Builder grantNetworkInfo(boolean grant) { return this; }

        public Builder grantLocationInfo(boolean grant) { return this; }

        public Builder allowForceClockSyncOnceConnected(boolean allow) { return this; }
    }
}
