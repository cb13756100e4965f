package com.brirotro.vdireaderimpl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.brirotro.model.ChargerInfo;
import com.brirotro.model.DeviceInfo;
import com.brirotro.model.TemperatureInfo;
import com.brirotro.vdireader.VDICommonBleListener;
import com.brirotro.vdireader.VDICommonBleReader;
import com.brirotro.vdireader.VDIType;
import com.brirotro.vdiutility.viLog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class VDIBleThermometer implements VDICommonBleReader {
    private final static String TAG = "@@@VDIBleThermometer";
    /**
     * Static, so every instance shares it; applyDeviceTypeTiming rewrites it to 16000, 12000 or
     * 8000 ms, and all timer arithmetic and lost-device counts divide by it.
     */
    public static int scanPeriod = 16000;
    private static int oneMinuteMs = 60000;
    /**
     * Wake-up alarms fire alarmIntervalMinutes * oneMinuteMs = 2 * 60000 = 120000 ms after being
     * scheduled.
     */
    private static int alarmIntervalMinutes = 2;
    /**
     * How early the scan reopens before an expected advertisement; it is also the minimum lead
     * time, below which scheduling moves to the following period.
     */
    private int scanWindowOffset = 2500;
    /**
     * How late after an expected advertisement the missed-reading check runs, so the scan restart
     * and the check bracket each advertisement.
     */
    private int updateOffset = 2500;
    /**
     * Mirrors whether leScanCallback is registered, so repeated calls to startLeScan or stopLeScan
     * do nothing extra.
     */
    protected boolean isScanning = false;
    protected boolean discoveryActive = false;
    private boolean temperatureUpdating = false;
    /**
     * Number of whole scan periods without a sync before a device is dropped; 0, the default,
     * disables lost detection because both checks require it to be above 0.
     */
    private int lostThreshold = 0;
    /**
     * Set while the screen is off in single-device mode; timer tasks cancel themselves when they
     * see it, leaving a continuous scan in their place.
     */
    private boolean inBackground = false;
    /**
     * True only above API 23; without it onWakeUp checks for lost devices but does not restart the
     * scan.
     */
    private boolean wakeUpAlarmSupported = false;
    /**
     * Set in detectManufacturerQuirks; when true, background, foreground and wake-up handling all
     * return at once.
     */
    private boolean legacySamsungDevice = false;
    private AlarmManager alarmManager;
    private PendingIntent wakeUpIntent;
    /**
     * Discovered devices weaker than this RSSI are ignored; with the default of -100, a reading of
     * -105 is dropped and -90 is kept.
     */
    private int pairingRssi;
    protected Context context;
    protected BluetoothAdapter bluetoothAdapter;
    /**
     * Holds every discovered device; only entries with isActive() set, which addPDList does,
     * receive timers and temperature reports. It is read from scan callbacks, Timer threads and
     * the main thread.
     */
    protected ArrayList<V200Device> devices;
    protected boolean scanEnabled = true;
    protected boolean suspended = false;

    /**
     * Every advertisement the adapter reports while scanning is passed straight to
     * processScanRecord.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback =
            new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
                    processScanRecord(device, rssi, scanRecord);
                }
            };

    /**
     * Drives the mode changes: screen off and on move single-device mode between continuous
     * background scanning and timer-driven foreground scanning, and WakeUpClock is the alarm set
     * by scheduleWakeUpAlarm.
     */
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                if (hasSingleDevice()) {
                    scheduleWakeUpAlarm();
                    switchToBackground();
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                if (hasSingleDevice()) {
                    cancelWakeUpAlarm();
                    switchToForeground();
                }
            } else if (intent.getAction().equalsIgnoreCase("WakeUpClock")) {
                if (hasSingleDevice()) {
                    onWakeUp();
                } else {
                    if (temperatureUpdating) {
                        stopLeScan();
                        startLeScan();
                    }
                }
                scheduleWakeUpAlarm();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                viLog.i(TAG, "BluetoothAdapter  state changed");
                // EXTRA_STATE defaults to 0 when missing, which matches none of the cases, so
                // nothing is reported.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    case BluetoothAdapter.STATE_OFF:
                        viLog.i(TAG, "bluetooth  off");
                        if (VDIBleThermometer.this.listener != null) {
                            VDIBleThermometer.this.listener.phoneBluetoothOff();
                        }
                        break;
                    case BluetoothAdapter.STATE_ON:
                        viLog.i(TAG, "bluetooth  on");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        viLog.i(TAG, "bluetooth turning on");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        viLog.i(TAG, "bluetooth turning off");
                        break;
                }
            } else if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                viLog.i(TAG, "" + intent.getAction());
                // Only the GPS provider is checked; turning it off is reported as
                // phoneLocationOff, while turning it on is just logged.
                LocationManager locationManager = (LocationManager) VDIBleThermometer.this.context.getSystemService(Context.LOCATION_SERVICE);
                boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                viLog.i(TAG, "gps " + isGpsEnabled);

                if (!isGpsEnabled) {
                    if (VDIBleThermometer.this.listener != null) {
                        VDIBleThermometer.this.listener.phoneLocationOff();
                    }
                }

            }
        }
    };

    /**
     * Set by setListener and cleared by destroy; registration, charger and temperature paths call
     * it directly, so it must be set before scanning starts.
     */
    private VDICommonBleListener listener = null;

    /**
     * Instantiates a new Vdi reader.
     *
     * @param c the context
     */
    public VDIBleThermometer(Context c) {
        // The adapter stays null until checkBle runs. The shared preferences are handed to
        // CommonFunction so applyOffset and processScanRecord can store and read per-device
        // offsets.
        context = c;
        bluetoothAdapter = null;
        devices = new ArrayList<>();
        pairingRssi = -100;

        CommonFunction.setApplicationSharedPreference(PreferenceManager.getDefaultSharedPreferences(context));

        alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("WakeUpClock");
        // Wraps the WakeUpClock broadcast that screenReceiver listens for; scheduleWakeUpAlarm and
        // cancelWakeUpAlarm both use this same PendingIntent.
        wakeUpIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        // The receiver stays registered for the lifetime of the instance and is only unregistered
        // in destroy.
        registerScreenReceiver();
        detectManufacturerQuirks();
        viLog.d(TAG, "VDIBleThermometer constructor");
    }

    /**
     * Register discovered device.
     *
     * @param d       the bluetooth device
     * @param rssi    the rssi
     * @param record  the advertisement data
     * @param sn      the device serial number
     * @param patchFW the patch firmware
     * @param type    the advertised service type
     */
    private void registerDiscoveredDevice(BluetoothDevice d, int rssi, String record, String sn,
                                          String patchFW, String type) {
        // With the default pairingRssi of -100, an advertisement at -101 returns here without
        // registering anything.
        if (rssi < pairingRssi) {
            return;
        }
        viLog.d(TAG, "found device " + sn + ", address " + d.getAddress());
        V200Device device = new V200Device(d.getAddress(), sn, System.currentTimeMillis());
        device.setPatchFirmware(patchFW);
        DeviceInfo info = new DeviceInfo(sn, d.getAddress(), rssi);
        // NORMAL is tested on the whole record first; otherwise the type string from
        // processScanRecord picks ENCRYPTED or CACHED, and those keep the raw record for later
        // decryption or parsing. Any other type returns without adding the device.
        if (record.contains(ScanPatterns.NORMAL_PATCH)) {
            device.setDeviceType(VDIType.DEVICE_TYPE.NORMAL);
            info.setDeviceType(VDIType.DEVICE_TYPE.NORMAL);
        } else if (type.equalsIgnoreCase("0918")) {
            device.setRawData(record);
            device.setDeviceType(VDIType.DEVICE_TYPE.ENCRYPTED);
            info.setDeviceType(VDIType.DEVICE_TYPE.ENCRYPTED);
        } else if (type.equalsIgnoreCase("0c18")) {
            device.setRawData(record);
            device.setDeviceType(VDIType.DEVICE_TYPE.CACHED);
            info.setDeviceType(VDIType.DEVICE_TYPE.CACHED);
        } else {
            return;
        }

        // Added to devices and announced to the listener; timers and temperature reports still
        // need isActive(), which addPDList sets.
        devices.add(device);
        listener.onNewDeviceDiscovered(info);
    }


    /**
     * The offset in the charger record is decoded and persisted for the serial before the active
     * check, so it is stored even for devices not yet activated; the charger info itself reaches
     * the listener only for an active device.
     */
    private void handleChargerInfo(BluetoothDevice d, String record, int rssi) {
        ChargerInfo info = AdvertisementParser.parseAdvertisement(record);
        viLog.d(TAG, info.toString());

        applyOffset(info.getSN(), record, info);

        V200Device device = findActiveDevice(info.getSN());
        if (device == null) {
            return;
        }
        info.setMacAddress(d.getAddress());
        info.setRSSI(rssi);
        listener.onChargerInfoUpdate(info);
    }


    /**
     * Sets the shared scan timing from the active device's type: NORMAL uses a 16000 ms period
     * with a 2500 ms lead, CACHED 12000 and 2500, any other type 8000 and 1500; updateOffset is
     * 2500 in every case.
     */
    private void applyDeviceTypeTiming(VDIType.DEVICE_TYPE deviceType) {
        // the advertisement period depends on the device type
        if (deviceType == VDIType.DEVICE_TYPE.NORMAL) {
            scanPeriod = 16000;
            scanWindowOffset = 2500;
        } else if (deviceType == VDIType.DEVICE_TYPE.CACHED) {
            scanPeriod = 12000;
            scanWindowOffset = 2500;
        } else {
            scanPeriod = 8000;
            scanWindowOffset = 1500;
        }
        updateOffset = 2500;
    }

    /**
     * Arms the first per-device timer, which reopens the scan scanWindowOffset ms before each
     * expected advertisement, taking advertisements to repeat every scanPeriod from the device's
     * sync time. A new Timer is created on each call because cancelTimers cancels and discards the
     * old one, and a cancelled Timer cannot schedule again.
     */
    private void scheduleScanRestart(V200Device device) {
        device.setTimer(new Timer());
        device.setTimerTask(new TimerTask() {
            @Override
            public void run() {
                viLog.d(TAG, "Re-start scanning devices");
                if (inBackground) {
                    // Cancelling only this task stops the restarts; the background scan started by
                    // switchToBackground keeps running.
                    cancel();
                } else {
                    startLeScan();
                }
            }
        });
        // Example with scanPeriod 16000 and scanWindowOffset 2500: a sync 5000 ms ago gives
        // leftTime 5000 and delay 11000, so the first run is at 8500 ms and then every 16000. A
        // sync 14500 ms ago gives delay 1500, under the lead, so it becomes 17500 and the first
        // run is at 15000 ms.
        long leftTime =
                (System.currentTimeMillis() - device.getSyncTime()) % scanPeriod;
        viLog.d(TAG, "leftTime = " + leftTime);
        long delay = scanPeriod - leftTime;
        if (delay < scanWindowOffset) {
            delay = delay + scanPeriod;
        }
        viLog.d(TAG, device.getDeviceId() + " schedule next scan delay " + delay);
        device.getTimer().scheduleAtFixedRate(device.getTimerTask(), delay - scanWindowOffset, scanPeriod);
    }

    /**
     * Reads hex characters 56 to 60 (bytes 28 and 29) of the charger record. 0000 leaves the
     * default 0.28 on the info and saves nothing. Any other value is inverted with ^0xFFFF, read
     * as sign and magnitude in steps of 0.0001, and saved under deviceId + V200OffsetPrefix for
     * processScanRecord. Example: FFF5 becomes 0x000A = 10, so the offset is 0.001; 7FF5 becomes
     * 0x800A = 32778, which is at least 32768, so the offset is -(32778 - 32768) * 0.0001 =
     * -0.001.
     */
    private void applyOffset(String deviceId, String scanRecord, ChargerInfo chargerInfo) {
        float offset = 0.28f;
        boolean hasOffset = true;

        String offsetHex = scanRecord.substring(56, 60);
        if (offsetHex.equals("0000")) {
            hasOffset = false;
            chargerInfo.setOffset(offset);
        }
        if (hasOffset) {
            offset = Integer.parseInt(offsetHex, 16) ^ 0xFFFF;
            if (offset >= Math.pow(2, 15)) {
                offset = 0 - (float) (offset - Math.pow(2, 15)) * 0.0001f;
            } else {
                offset = offset * 0.0001f;
            }
            viLog.i(TAG, "offset  value is " + offset);
            CommonFunction.saveFloatPreferenceValue(deviceId + "V200OffsetPrefix", offset);

            chargerInfo.setOffset(offset);
        }
    }

    /**
     * Turns an id such as a/b into a.b before both addPDList overloads look it up.
     */
    private String replaceSlashes(String deviceId) {
        return deviceId.replace("/", ".");
    }

    /**
     * Arms the second per-device timer, which fires updateOffset ms after each expected
     * advertisement and reports onTemperatureMissed on every run. In single-device foreground
     * mode, processScanRecord cancels and re-arms both timers after each reported reading.
     */
    private void scheduleTemperatureTimer(V200Device device) {
        // The index is captured once; each run re-reads the device at this position and skips the
        // run when the list is shorter.
        final int index = indexOfDevice(device);
        device.setSecondTimer(new Timer());
        device.setSecondTimerTask(new TimerTask() {
            @Override
            public void run() {
                if (inBackground) {
                    cancel();
                    return;
                }

                if (devices == null || index >= devices.size() || index < 0) {
                    return;
                }

                V200Device device = devices.get(index);
                long elapsed = elapsedSinceLastUpdate(device);
                if (elapsed == -1) {
                    return;
                }
                listener.onTemperatureMissed(device.getDeviceId());
                boolean isNeedCalibrate = false;
                // Whole scan periods since sync: 50000 ms elapsed with scanPeriod 16000 gives 3,
                // which meets a lostThreshold of 3.
                int tickingNumber = (int) (elapsed / scanPeriod);
                // Calibration is flagged in the first 32 s of each full minute since sync. For
                // 70000 ms elapsed, 70000 / 60000 = 1 and 70000 % 60000 = 10000, which is under
                // 32000, so it is flagged; 100000 ms leaves a remainder of 40000 and is not
                // flagged.
                if (elapsed / oneMinuteMs > 0	 // at least one minute
                        && elapsed % oneMinuteMs < 32000) { // 32/60 second
                    int second = (int) (elapsed / 1000);
                    viLog.d(TAG, "the device has lost more than " + second + " seconds, need to calibrate now");
                    isNeedCalibrate = true;
                }

                // A device with no recorded MAC address also keeps the scan open, so
                // processScanRecord can record one.
                if(device.getMacAddress().length() == 0) {
                    isNeedCalibrate = true;
                }

                // Unless calibration is needed, the scan closes until the restart timer reopens
                // it; when it is needed, the scan stays open into the next period.
                if (!isNeedCalibrate) {
                    stopLeScan();
                }
                // lost threshold reached
                if (lostThreshold > 0 && tickingNumber >= lostThreshold) {
                    // Handed to the main thread, where the scan results also change the device list.
                    new Handler(Looper.getMainLooper()).post(() -> handleDeviceLost(device.getDeviceId()));
                }
            }
        });

        // Same alignment as scheduleScanRestart, but firing updateOffset after the expected
        // advertisement: a sync 5000 ms ago with 16000, 2500 and 2500 gives untilNext 11000 and a
        // first run at 13500 ms, 5000 ms after the restart timer's 8500.
        long elapsed = ((System.currentTimeMillis() - device.getSyncTime()));
        long untilNext = scanPeriod - elapsed % scanPeriod;
        long delay = (untilNext < scanWindowOffset)
                ? (untilNext + scanPeriod) : untilNext;

        device.getSecondTimer().scheduleAtFixedRate(device.getSecondTimerTask(), delay + updateOffset, scanPeriod);
    }

    /**
     * Cancels both Timers and both TimerTasks and nulls the fields, so the schedule methods always
     * start from fresh objects; each null field is skipped, so it may be called when nothing is
     * armed.
     */
    private void cancelTimers(V200Device device) {
        if (device.getTimer() != null) {
            device.getTimer().cancel();
            device.getTimer().purge();
            device.setTimer(null);
        }

        if (device.getTimerTask() != null) {
            device.getTimerTask().cancel();
            device.setTimerTask(null);
        }

        if (device.getSecondTimer() != null) {
            device.getSecondTimer().cancel();
            device.getSecondTimer().purge();
            device.setSecondTimer(null);
        }

        if (device.getSecondTimerTask() != null) {
            device.getSecondTimerTask().cancel();
            device.setSecondTimerTask(null);
        }
    }

    /**
     * Removes the device, which stops its timers and can end temperature updating, before telling
     * the listener.
     */
    private void handleDeviceLost(String deviceId) {
        removePDList(deviceId);
        listener.onDeviceLost(deviceId);
    }

    /**
     * Matches ids case-insensitively and only among active devices; returns -1 for a null device,
     * an empty list, or no active match.
     */
    private int indexOfDevice(V200Device device) {
        if (devices == null || devices.size() <= 0 || device == null) {
            return -1;
        }

        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getDeviceId().equalsIgnoreCase(device.getDeviceId()) && devices.get(i).isActive()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Like getDeviceById, but returns null for inactive entries, which is how reports are
     * restricted to devices activated with addPDList.
     */
    private V200Device findActiveDevice(String deviceId) {
        V200Device result = null;
        if (devices.size() > 0) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getDeviceId().equalsIgnoreCase(deviceId)
                        && devices.get(i).isActive()) {
                    result = devices.get(i);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * WakeUpClock is a plain action string, so the alarm arrives through the same receiver as the
     * system broadcasts.
     */
    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction("WakeUpClock");
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(screenReceiver, filter);
    }

    /**
     * Returns -1 only for a null device; callers treat -1 as nothing to check.
     */
    private long elapsedSinceLastUpdate(V200Device device) {
        long diff = -1;
        if (device != null) {
            diff = (System.currentTimeMillis()) - device.getSyncTime();
        }
        return diff;
    }

    /**
     * Below API 23 no alarm is set, so the WakeUpClock chain never starts there.
     * setExactAndAllowWhileIdle is one-shot, which is why screenReceiver reschedules after each
     * wake-up.
     */
    private void scheduleWakeUpAlarm() {
        if (Build.VERSION.SDK_INT >= 23) {
            viLog.d(TAG, "start Alarm");
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + alarmIntervalMinutes * oneMinuteMs,
                    wakeUpIntent);
        }
    }

    private void cancelWakeUpAlarm() {
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.cancel(wakeUpIntent);
        }
    }

    /**
     * Arms timers only when temperature updating is on; each active device gets both the restart
     * timer and the missed-reading timer.
     */
    private void startAllTimers() {
        viLog.d(TAG, "startAllTimer() ");
        if (temperatureUpdating && devices.size() > 0) {
            for (V200Device device : devices) {
                if (device.isActive()) {
                    viLog.d(TAG, "start temperature update for " + device.getDeviceId());
                    scheduleScanRestart(device);
                    scheduleTemperatureTimer(device);
                }
            }
        }
    }

    private void stopAllTimers() {
        viLog.d(TAG, "stopAllTimer() ");
        // Timers are kept only in the steady state of updating, with no discovery and the screen
        // on. Callers that need the timers gone first set discoveryActive or inBackground, or
        // clear temperatureUpdating, which is why those flags change before this call.
        if (temperatureUpdating && !discoveryActive && !inBackground) return;
        if (devices.size() > 0) {
            for (V200Device device : devices) {
                if (device.isActive()) {
                    cancelTimers(device);
                }
            }
        }
    }

    /**
     * inBackground must be set before stopAllTimers, otherwise its guard keeps the timers; a
     * continuous scan then replaces them.
     */
    private void switchToBackground() {
        viLog.d(TAG, "switchToBackGround");
        if (legacySamsungDevice) return;
        inBackground = true;
        if (temperatureUpdating) {
            stopAllTimers();
            startLeScan();
        }
    }

    /**
     * inBackground is cleared before startAllTimers so the new timer tasks do not cancel
     * themselves on their first run.
     */
    private void switchToForeground() {
        viLog.d(TAG, "switchToForeGround");
        if (legacySamsungDevice) return;
        inBackground = false;
        if (temperatureUpdating && !discoveryActive) {
            stopLeScan();
            startAllTimers();
        }
    }

    /**
     * Runs on each WakeUpClock alarm in single-device mode. It first drops devices past the lost
     * threshold, then, where wake-up restarts are supported and the screen is off, restarts the
     * scan if an active device remains.
     */
    private void onWakeUp() {
        viLog.d(TAG, "wake up");
        if (legacySamsungDevice) return;
        //check if we lost anything
        checkLostDevices();
        //restart the scan stuff
        if (!wakeUpAlarmSupported) {
            return;
        }
        if (inBackground && temperatureUpdating) {
            boolean hasActive = false;
            if (devices.size() > 0) {
                for (V200Device device : devices) {
                    if (device.isActive()) {
                        hasActive = true;
                    }
                }
            }
            if (hasActive) {
                //this forces the discovery callback to be called again device.
                stopLeScan();
                startLeScan();
            }
        }
    }

    /**
     * Iterates over a copy because handleDeviceLost removes entries from devices. Example: with
     * lostThreshold 3, scanPeriod 16000 and 48000 ms since sync, 3 periods have passed, so the
     * device is dropped.
     */
    private void checkLostDevices() {
        if (temperatureUpdating) {
            if (devices.size() > 0) {
                for (V200Device device : new ArrayList<>(devices)) {
                    if (device.isActive()) {
                        long elapsed = elapsedSinceLastUpdate(device);
                        if (elapsed == -1) {
                            return;
                        }
                        int tickingNumber = (int) (elapsed / scanPeriod);
                        if (lostThreshold > 0 && tickingNumber >= lostThreshold) {
                            handleDeviceLost(device.getDeviceId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the build manufacturer and API level once; the two flags set here are not changed
     * anywhere else.
     */
    private void detectManufacturerQuirks() {
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("samsung")
                && Build.VERSION.SDK_INT >= 23) {
            legacySamsungDevice = true;
        }
        if (Build.VERSION.SDK_INT > 23) {
            wakeUpAlarmSupported = true;
        }
        viLog.i(TAG, "device manufacturer is " + manufacturer);
    }

    /**
     * Counts active devices only, so single-device mode means exactly one activated device,
     * however many have merely been discovered.
     */
    private boolean hasSingleDevice() {
        int count = getPDListLength();
        return (count == 1);
    }

    /**
     * get device from ArrayList
     *
     * @param deviceId the device id
     * @return the V200Device
     */
    public V200Device getDeviceById(String deviceId) {
        // Matches ids case-insensitively regardless of active state and returns the first match,
        // or null when nothing matches or devices is null.
        V200Device result = null;
        if (devices != null && devices.size() > 0) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getDeviceId().equalsIgnoreCase(deviceId)) {
                    result = devices.get(i);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * bytes to hex string
     *
     * @param data the data
     * @return string string
     */
    public String bytesToHex(byte[] data) {
        // Each byte is masked to 0..255 and zero-padded to two lowercase hex digits, so {0x0A,
        // 0xFF} gives 0aff; the fixed character offsets in processScanRecord rely on exactly two
        // characters per byte.
        String temp = "";
        for (int i = 0; i < data.length; i++) {
            String newTemp = Integer.toHexString(0xFF & data[i]);
            if (newTemp.length() == 1) {
                newTemp = "0" + newTemp;
            }
            temp += newTemp;
        }
        return temp;
    }

    /**
     * Routes one advertisement. Charger records go to handleChargerInfo; during discovery, NORMAL,
     * 0918 and 0c18 records with an unseen id are registered. A known device's reading is then
     * decoded by type and, for an active device while temperature updating, reported to the
     * listener. In single-device foreground mode, a reported reading also re-arms both timers.
     */
    protected void processScanRecord(final BluetoothDevice d, final int rssi, final byte[] scanRecord) {
        d.getName();
        String address = d.getAddress();
        if (scanRecord == null) {
            return;
        }
        String scanStr = bytesToHex(scanRecord);
        if (scanStr.length() < 62) {
            // every field read below lies within the first 62 hex characters
            return;
        }
        String scanRe;
        // Only the first 31 bytes are kept, so every offset below counts from the start of the
        // record.
        if (scanStr.length() > 62) {
            scanRe = scanStr.substring(0, 62);
        } else {
            scanRe = scanStr;
        }
        // Hex characters 10 to 14, the record's bytes 5 and 6, select the packet type; only 0918,
        // 0a18 and 0c18 are handled as types.
        String typeStr = scanRe.substring(10, 14);
        if (scanRe.contains(ScanPatterns.NORMAL_PATCH) ||
                scanRe.contains(ScanPatterns.LEGACY_PATCH) ||
                scanRe.contains(ScanPatterns.CHARGER) ||
                (scanRe.startsWith("0201040303") && (typeStr.equalsIgnoreCase("0918") || typeStr.equalsIgnoreCase("0a18") || (typeStr.equalsIgnoreCase("0c18"))))) {

            viLog.d(TAG, "scanRecord = " + scanRe + ", address " + d.getAddress());
            String deviceId = "";
            String patchFW = "";
            String serialHex = "";
            // The serial sits at a different place in each format: characters 18 to 26 for the
            // prefixed form, 48 to 56 for NORMAL_PATCH, and three joined pieces for LEGACY_PATCH.
            // Records matching none of these leave deviceId empty.
            if (scanRe.startsWith("0201040303")) {
                serialHex = scanRe.substring(18, 26);
                deviceId = AdvertisementParser.parseSerialNumber(serialHex, false);
            } else if (scanRe.contains(ScanPatterns.NORMAL_PATCH)) {
                serialHex = scanRe.substring(48, 56);
                deviceId = AdvertisementParser.parseSerialNumber(serialHex, true);
                patchFW = "V2.0";
            } else if (scanRe.contains(ScanPatterns.LEGACY_PATCH)) {
                serialHex = scanRe.substring(20, 22) + scanRe.substring(26, 30) + scanRe.substring(32, 34);
                deviceId = AdvertisementParser.parseSerialNumber(serialHex, false);
            }

            // Charger records end here even during discovery, so chargers are never registered as
            // devices.
            if (scanRe.contains(ScanPatterns.CHARGER)) {
                handleChargerInfo(d, scanRe, rssi);
                return;
            }

            // LEGACY_PATCH and 0a18 records are never registered, only updated when their id is
            // already listed.
            if (discoveryActive &&
                    (scanRe.contains(ScanPatterns.NORMAL_PATCH) ||
                            typeStr.equalsIgnoreCase("0918") || typeStr.equalsIgnoreCase("0c18"))) {
                if (devices.size() == 0) {
                    registerDiscoveredDevice(d, rssi, scanRe, deviceId, patchFW, typeStr);
                } else {
                    // isNew stays true only when no listed device has this id, so each id is
                    // registered at most once.
                    boolean isNew = true;
                    for (V200Device device : devices) {
                        if (device.getDeviceId().equalsIgnoreCase(deviceId)) {
                            isNew = false;
                        }
                    }
                    if (isNew) {
                        registerDiscoveredDevice(d, rssi, scanRe, deviceId, patchFW, typeStr);
                    }
                }
            }

            // Looked up regardless of active state, so the raw data and MAC addresses of
            // discovered devices stay current before activation.
            V200Device device = this.getDeviceById(deviceId);
            if (device == null) {
                viLog.d(TAG, "found exist device null, do not try to set second mac ");
                return;
            }
            boolean bParse;
            // 0918 data is decrypted by the device, 0a18 is handed over whole, 0c18 is parsed with
            // the listener, and the remaining formats are decoded inline and always count as
            // parsed.
            if (typeStr.equalsIgnoreCase("0918")) {
                device.setRawData(scanRe);
                bParse = device.decryptStoredData();
            } else if (typeStr.equalsIgnoreCase("0a18")) {
                device.parseCompensation(scanRe, address, rssi, this.listener);
                return;// 0a18 packets are handled entirely by the device
            } else if (typeStr.equalsIgnoreCase("0c18")) {
                device.setRawData(scanRe);
                bParse = device.parseRealTemperature(address, rssi, this.listener);
                device.setTimestamp(System.currentTimeMillis());
            } else {
                String temperature;
                if (scanRe.contains(ScanPatterns.NORMAL_PATCH)) {
                    // Battery and temperature are stored inverted: a battery byte of 9B ^ FF =
                    // 0x64 = 100, and a temperature of FDAF ^ FFFF = 0x0250 = 592, times 0.0625,
                    // gives 37.0.
                    temperature = scanRe.substring(56, 58);
                    device.setBatteryLevel(Integer.parseInt(temperature, 16) ^ 0xFF);
                    temperature = scanRe.substring(58, 62);
                    device.setTemperature((Integer.parseInt(temperature, 16) ^ 0xFFFF) * 0.0625f);
                } else if (scanRe.contains(ScanPatterns.LEGACY_PATCH)) {
                    // LEGACY_PATCH uses the same encoding at other positions, with the temperature
                    // in characters 50 to 54 ahead of the battery byte in 54 to 56.
                    temperature = scanRe.substring(54, 56);
                    device.setBatteryLevel(Integer.parseInt(temperature, 16) ^ 0xFF);
                    temperature = scanRe.substring(50, 54);
                    device.setTemperature((Integer.parseInt(temperature, 16) ^ 0xFFFF) * 0.0625f);
                }
                bParse = true;
            }

            // The first address seen becomes the main MAC and a different later address is kept as
            // the alternate, unless the device reports isAddressChanged.
            if (!device.isAddressChanged()) {
                if (device.getMacAddress().length() == 0) {
                    device.setMacAddress(address);
            } if (!device.getMacAddress().equalsIgnoreCase(address)) {
                        device.setAltMacAddress(address);
                        viLog.d(TAG, "set " + deviceId + " second mac " + address);
                    }
            }

            // Everything above also runs while only discovering; reporting needs temperature
            // updating, a successful parse and an active device.
            if (!temperatureUpdating || devices.size() == 0) {
                return;
            }

            if(!bParse) {
                return;
            }
            device = findActiveDevice(deviceId);
            if (device == null) {
                viLog.d(TAG, "found  device null, do not temperature update ");
                return;
            }
            long diff = (System.currentTimeMillis()) - device.getSyncTime();
            // Readings less than 3 s after the sync time are not reported, because diff / 1000
            // drops the remainder: 2999 ms gives 2 and is skipped, while 3000 ms gives 3. 0c18
            // readings never take this path.
            if (diff / 1000 > 2 && !typeStr.equalsIgnoreCase("0c18")) {
                // 0.28 doubles as the not-set default, so a stored offset of exactly 0.28 is not
                // applied.
                float offset = CommonFunction.getFloatPreferenceValue(device.getDeviceId()
                        + "V200OffsetPrefix", 0.28f);
                if (offset != 0.28f) {
                    device.setOffset(offset);
                }
                float rawTemperature =
                        device.getTemperature() + device.getCalibration();

                TemperatureInfo info = new TemperatureInfo(deviceId, rawTemperature, device.getBatteryLevel());
                info.setMacAddress(address);
                info.setRSSI(rssi);
                info.setPatchFW(device.getPatchFirmware());
                // A zero temperature is reported as 0 with NORMAL status and skips
                // updateTemperature and compensation.
                if (device.getTemperature() == 0) {
                    info.setDisplayTemperature(0);
                    info.setRawTemperature(0);
                    info.setTemperatureStatus(VDIType.TEMPERATURE_STATUS.NORMAL);
                    listener.onTemperatureUpdated(info);
                } else {
                    device.updateTemperature(device.getTemperature(), System.currentTimeMillis());
                    float temp = device.compensateTemp(device.getTemperature());
                    info.setDisplayTemperature(temp);
                    info.setTemperatureStatus(device.getTemperatureStatus());
                    listener.onTemperatureUpdated(info);

                    device.processAdvertisement(deviceId, temp, this.listener);
                }
            }

            // Only in single-device foreground mode without discovery: the scan closes and both
            // timers are re-armed from the device's current sync time.
            if (!(hasSingleDevice() && !discoveryActive
                    && !inBackground)) {
                return;
            }
            viLog.d(TAG, "mIsBackground = false");
            stopLeScan();
            cancelTimers(device);
            scheduleScanRestart(device);
            scheduleTemperatureTimer(device);
        }
    }

    /**
     * Start le scan boolean.
     *
     * @return the boolean
     */
    protected boolean startLeScan() {
        // Returns true at once when a scan is already recorded; returns false when checkBle has
        // not supplied an adapter or Bluetooth is off.
        if (isScanning)	return true;
        if (bluetoothAdapter == null) {
            viLog.e(TAG, "null bluetooth adapter");
            return false;
        }
        if (!bluetoothAdapter.isEnabled()) {
            return false;
        }
        viLog.d(TAG, "attempt to start LE scan: " + bluetoothAdapter.startLeScan(leScanCallback));
        isScanning = true;
        return true;
    }

    @Override
    public boolean addPDList(String deviceId) {
        // NORMAL devices are activated without a passcode, and ENCRYPTED ones need the
        // two-argument overload. CACHED ones are activated with the fixed cached passcode only if
        // their stored record parses.
        if (deviceId == null || deviceId.isEmpty()) {
            return false;
        }

        deviceId = replaceSlashes(deviceId);
        V200Device device = getDeviceById(deviceId);
        if (device == null || device.getDeviceType() == VDIType.DEVICE_TYPE.ENCRYPTED) {
            return false;
        }

        if (device.getDeviceType() == VDIType.DEVICE_TYPE.CACHED) {
            device.stopTimers();
            // Parsed with no address and no listener, using RSSI -60, as a check of the stored
            // record.
            if (device.parseRealTemperature(null, -60, null)){
                device.setPassword(ScanPatterns.CACHED_PASSCODE);
                device.setActive(true);
                viLog.d(TAG, "addPDList cached device true");
                return true;
            }else {
                viLog.d(TAG, "addPDList cached device verification false!");
            }
        } else if (device.getDeviceType() == VDIType.DEVICE_TYPE.NORMAL) {
            device.setActive(true);
            viLog.d(TAG, "addPDList normal device true");
            return true;
        }

        viLog.d(TAG, "addPDList device false!");
        return false;
    }

    /**
     * Register with security.
     *
     * @param deviceId the device id
     * @param pass     the acutal pass
     * @return the boolean
     */
    @Override
    public boolean addPDList(String deviceId, String pass) {
        viLog.d(TAG, "Add PDList security" + deviceId);
        // Rejects NORMAL devices and any passcode that is not exactly 8 characters. CACHED devices
        // are checked by parsing their record and ENCRYPTED ones by decrypting with the passcode;
        // only a success stores the passcode and activates the device.
        if (deviceId == null || deviceId.isEmpty()) {
            return false;
        }

        deviceId = replaceSlashes(deviceId);
        V200Device device = getDeviceById(deviceId);
        if (device == null) {
            return false;
        }

        if (device.getDeviceType() == VDIType.DEVICE_TYPE.NORMAL) {
            return false;
        }

        if (pass.length() != 8) {
            return false;
        }
        boolean result;
        device.stopTimers();
        if (device.getDeviceType() == VDIType.DEVICE_TYPE.CACHED) {
            result = device.parseRealTemperature(null, -60, null);
        } else {
            result = device.decryptAndParse(pass);
        }

        if (result) {
            device.setPassword(pass);
            device.setActive(true);
        } else {
            viLog.d(TAG, "addPDList " + result);
            return false;
        }
        return true;
    }

    /**
     * Stop le scan.
     */
    protected void stopLeScan() {
        // Does nothing when no scan is recorded.
        if (!isScanning) return;
        if (bluetoothAdapter != null) {
            viLog.d(TAG, "attempt to stop LE scan");
            if (!bluetoothAdapter.isEnabled()) {
                // The system has already ended the scan with Bluetooth off.
                isScanning = false;
                return;
            }
            bluetoothAdapter.stopLeScan(leScanCallback);
            isScanning = false;
        }
    }

    /**
     * checks the location permissions first, then whether BLE is available and enabled
     *
     * @return the check status
     */
    @Override
    public VDIType.CHECKBLE_STATUS_TYPE checkBle() {
        viLog.d(TAG, "enableBLE() called ");
        // Permission checks come first, and both failures return SYSTEM_LOCATION_NOT_ENABLED:
        // coarse location is required from API 23, and fine location as well above API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_LOCATION_NOT_ENABLED;
            } else if (Build.VERSION.SDK_INT > 28) {
                if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_LOCATION_NOT_ENABLED;
                }
            }
        }

        // This is where bluetoothAdapter is obtained; startLeScan returns false until this has run
        // successfully.
        bluetoothAdapter = context != null
                ? ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter() : null;
        if (bluetoothAdapter == null)
            return VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_NOT_SUPPORT_BLE;
        //check if BLE is turned on or off
        if (!bluetoothAdapter.isEnabled())
            return VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_BLE_NOT_ENABLED;

        return VDIType.CHECKBLE_STATUS_TYPE.RESULT_OK;
    }

    @Override
    public void destroy() {
        // The receiver is unregistered, the alarm cancelled, the scan stopped and every device's
        // timers stopped; devices is left null, so destroy must be the last call.
        viLog.d(TAG, "destroy");
        cancelWakeUpAlarm();
        if (screenReceiver != null && context != null) {
            context.unregisterReceiver(screenReceiver);
        }
        stopLeScan();
        listener = null;
        context = null;
        bluetoothAdapter = null;
        if (devices != null) {
            for (V200Device device : devices) {
                device.stopTimers();
            }
            devices.clear();
            devices = null;
        }
    }

    /**
     * get lostThreshold
     *
     * @return int
     */
    @Override
    public int getLostThreshold() {
        viLog.d(TAG, "getLostThreshold() ");
        return lostThreshold;
    }

    /**
     * get DeviceList length
     *
     * @return int
     */
    @Override
    public int getPDListLength() {
        // Counts only active devices, unlike iteratePDList, which returns every listed id.
        int n = 0;
        if (devices.size() > 0) {
            for (V200Device device : devices) {
                if (device.isActive()) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * get registrationRssi
     *
     * @return int
     */
    @Override
    public int getPairingRssi() {
        viLog.d(TAG, "getPairingRssi() called");

        return pairingRssi;
    }

    /**
     * iterate DeviceList
     *
     * @return ArrayList
     */
    @Override
    public ArrayList<String> iteratePDList() {
        // Returns all listed ids, including discovered devices not yet activated.
        ArrayList<String> activeList = new ArrayList<>();
        if (devices.size() > 0) {
            for (V200Device device : devices) {
                activeList.add(device.getDeviceId());
            }
        }
        return activeList;
    }

    /**
     * purge temperatureUpdateList and registeredList
     */
    @Override
    public void purgePDList() {
        viLog.d(TAG, "purgePDList() ");
        // Stops every device's timers and empties the list, but leaves temperatureUpdating and the
        // scan as they are.
        if (devices.size() > 0) {
            for (V200Device device : devices) {
                device.stopTimers();
            }
            devices.clear();
        }
    }

    /**
     * remove device from RegisteredList
     *
     * @param deviceId the deviceId
     * @return boolean
     */
    @Override
    public boolean removePDList(String deviceId) {
        viLog.d(TAG, "removePDList " + deviceId);
        // Matches case-insensitively. When temperature updating is on and no active device
        // remains, updating is switched off and the scan stopped. Returning right after the
        // removal ends the loop before it would continue over the changed list.
        if (devices.size() > 0) {
            for (V200Device device : devices) {
                if (device.getDeviceId().equalsIgnoreCase(deviceId)) {
                    device.stopTimers();
                    devices.remove(device);
                    if (temperatureUpdating) {
                        if (this.getPDListLength() > 0) {
                            temperatureUpdating = true;
                        } else {
                            temperatureUpdating = false;
                            this.stopLeScan();
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * the Activity or Fragment that contains the Reader’s parent activity should call this
     * method in its onResume() method
     * before binding.
     * When the Activity or Fragment enters into resume state, any Reader threads that were
     * paused should resume.
     */
    @Override
    public void resume() {
        // Clears suspended only for the manufacturer and API level that detectManufacturerQuirks
        // marks; elsewhere it does nothing.
        if (android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung")
                && Build.VERSION.SDK_INT >= 23) {
            suspended = false;
        }
    }

    /**
     * the reader allows for a delegate to be set allowing this Activity
     * or Fragment to receive callbacks from the Reader.
     * this should be set in the onCreate() of the Activity or Fragment
     * that contains the Reader’s parentActivity.
     * This method should be called before any discovery or update scanning has been started.
     */
    @Override
    public void setListener(VDICommonBleListener l) {
        viLog.d(TAG, "setListener: ");
        listener = l;
    }

    /**
     * set lostThreshold
     *
     * @param threshold the threshold
     */
    @Override
    public void setLostThreshold(int threshold) {
        viLog.d(TAG, "setLostThreshold() ");
        // A value of 0 or less disables lost detection.
        lostThreshold = threshold;
    }

    /**
     * set registrationRssi
     *
     * @param rssi the rssi
     */
    @Override
    public void setPairingRssi(int rssi) {
        viLog.d(TAG, "setPairRssiThreshold: " + rssi);
        // Applies only to new registrations in registerDiscoveredDevice; devices already listed
        // are unaffected.
        pairingRssi = rssi;
    }

    /**
     * puts reader into DeviceDiscovery mode. New devices are added to the registeredList.
     * If more than one device is updating temperatures, then discovery can be active while
     * temperature updates are active,
     * but if only one device is registered with the SDK then discovery and temperature update
     * are mutually exclusive.
     */
    @Override
    public void startDeviceDiscovery() {
        viLog.d(TAG, "startDeviceDiscovery() ");
        // discoveryActive is set before stopAllTimers so its guard lets the timers be cancelled; a
        // continuous scan then replaces the single-device duty cycle.
        if (discoveryActive) return;
        discoveryActive = true;
        if (hasSingleDevice()) {
            stopAllTimers();
        }
        startLeScan();
    }

    /**
     * puts reader into TemperatureUpdating mode.
     * only temperatures from devices that are in the registeredList will be returned.
     * if registeredList is empty, the Reader will not send any information to the listener.
     */
    @Override
    public void startTemperatureUpdate() {
        viLog.d(TAG, "startTemperatureUpdate() ");
        // With one active device, timing comes from its type and the scan is timer-driven;
        // otherwise a continuous scan plus the wake-up alarm is used.
        if (temperatureUpdating) {
            return;
        }

        temperatureUpdating = true;
        if (hasSingleDevice()) {
            if (devices != null && devices.size() > 0) {
                for (V200Device device : devices) {
                    if (device.isActive()) {
                        applyDeviceTypeTiming(device.getDeviceType());
                        long syncTimeStamp = System.currentTimeMillis();
                        // Moves the timestamp back to the last whole period since the old sync
                        // time: with a sync 40000 ms ago and scanPeriod 16000, 40000 % 16000 =
                        // 8000, so the value is now - 8000.
                        device.setTimestamp(syncTimeStamp - ((syncTimeStamp - device.getSyncTime()) % scanPeriod));
                    }
                }
            }
            startAllTimers();
            // When the screen is already off, switchToBackground replaces the timers just started
            // with a continuous scan.
            if (inBackground) {
                inBackground = false;
                switchToBackground();
            }
        } else {
            scheduleWakeUpAlarm();
            this.startLeScan();
        }
    }

    /**
     * takes reader out of DeviceDiscovery mode. Scanning will continue if in TemperatureUpdating mode.
     */
    @Override
    public void stopDeviceDiscovery() {
        viLog.d(TAG, "stopDeviceDiscovery() ");
        if (!discoveryActive) return;
        discoveryActive = false;
        // With zero or several devices, temperature updating keeps the continuous scan.
        if (!temperatureUpdating || hasSingleDevice()) {
            stopLeScan();
        }
        // With one device, the duty-cycled timers return once discovery ends.
        if (hasSingleDevice()) {
            startAllTimers();
        }
    }

    /**
     * takes reader out of TemperatureUpdating mode. Scanning will continue if in DeviceDiscovery mode.
     */
    @Override
    public void stopTemperatureUpdate() {
        viLog.d(TAG, "stopTemperatureUpdate() ");
        // temperatureUpdating is cleared before stopAllTimers so its guard lets the timers be
        // cancelled; with other than one active device, the alarm is cancelled and the scan kept
        // only for discovery.
        if (!temperatureUpdating) return;
        temperatureUpdating = false;
        if (hasSingleDevice()) {
            stopAllTimers();
        } else {
            cancelWakeUpAlarm();
            if (!discoveryActive) {
                stopLeScan();
            }
        }
    }

    @Override
    public void suspend() {
        // Mirror of resume: sets suspended only under the same manufacturer and API check.
        if (android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung")
                && Build.VERSION.SDK_INT >= 23) {
            suspended = true;
        }
    }
}
