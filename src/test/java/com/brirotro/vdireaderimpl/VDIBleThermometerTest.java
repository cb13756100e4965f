/*
 * Drives the BLE thermometer reader under Robolectric and checks what it reports to its listener.
 * setUp grants location permissions and enables the shadow adapter, then builds a reader through
 * start(), which attaches the Events recorder and requires checkBle to pass. Most tests inject
 * advertisements with advertise, advance main-looper time with later() so the reader's timed work
 * runs, and assert on the callbacks Events has collected. Pairing normally runs in this order:
 * discovery, addPDList for a discovered serial, startTemperatureUpdate, then stopDeviceDiscovery.
 * The last two tests call the serial parser and the CCM decryptor directly instead of going only
 * through scans.
 */
package com.brirotro.vdireaderimpl;

import static com.brirotro.device.ThermometerAdvertiser.advertise;
import static com.brirotro.device.ThermometerAdvertiser.cachedHistory;
import static com.brirotro.device.ThermometerAdvertiser.cachedReading;
import static com.brirotro.device.ThermometerAdvertiser.charger;
import static com.brirotro.device.ThermometerAdvertiser.patch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Intent;
import android.os.Looper;

import com.brirotro.model.CacheTempData;
import com.brirotro.model.ChargerInfo;
import com.brirotro.model.DeviceInfo;
import com.brirotro.model.TemperatureInfo;
import com.brirotro.vdireader.VDICommonBleListener;
import com.brirotro.vdireader.VDICommonBleReader;
import com.brirotro.vdireader.VDIType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.spongycastle.crypto.engines.AESEngine;
import org.spongycastle.crypto.modes.CCMBlockCipher;
import org.spongycastle.crypto.params.AEADParameters;
import org.spongycastle.crypto.params.KeyParameter;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

/** The reader is driven as util/BleManager.kt drives it; its own clock is Robolectric's (instrumentedPackages). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brirotro.vdireaderimpl")
public class VDIBleThermometerTest {
    /**
     * Two patches with distinct serials and addresses, so a test can tell which one a callback
     * came from.
     */
    private static final String SN = "T21.00012345", MAC = "C0:FF:EE:00:18:09";
    private static final String SN2 = "T21.00012346", MAC2 = "C0:FF:EE:00:18:0A";
    /**
     * HexFormat.of() formats lowercase with no delimiters, which the string compared in the CCM
     * test relies on.
     */
    private static final HexFormat HEX = HexFormat.of();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance per test, so every list in this recorder starts empty for
     * each test, even when the reader is replaced.
     */
    private final Events events = new Events();
    private VDICommonBleReader reader;

    @Before
    public void setUp() {
        // Permissions and an enabled adapter must be in place before start(), whose checkBle
        // assertion expects RESULT_OK.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        // With auto-schedule on, alarms the reader sets fire as later() moves the clock, rather
        // than only being recorded by the shadow.
        ShadowAlarmManager.setAutoSchedule(true);
        reader = start(new VDIBleThermometerL(app));
    }

    @After
    public void tearDown() {
        // Destroys whichever reader the test ends with; the pairing-RSSI test destroys the first
        // reader itself before replacing it.
        reader.destroy();
    }

    @Test
    public void patchIsDiscoveredReportsTemperaturesAndIsLostWhenItFallsSilent() {
        reader.startDeviceDiscovery();
        advertise(app, MAC, -60, patch(SN, 36.0f, 90));
        advertise(app, MAC2, -60, patch(SN2, 36.0f, 90));
        advertise(app, "C0:FF:EE:00:18:0B", -60, patch("T21.00012347", 36.0f, 90));
        // Three patches are heard, but only the first serial is checked at index 0, so discovery
        // callbacks here follow advertisement order.
        assertEquals(SN, events.discovered.get(0).getSn());
        assertTrue(reader.addPDList(SN));
        reader.startTemperatureUpdate();
        reader.stopDeviceDiscovery();
        // The screen-off broadcast is delivered before time is advanced, so the readings below
        // arrive after the reader has received it.
        screenOff();

        later(16);
        advertise(app, MAC, -60, patch(SN, 36.5f, 80));
        TemperatureInfo info = events.temperatures.get(0);
        assertEquals(SN, info.getSn());
        // The reported raw temperature is the advertised one plus 0.28, so 36.5 advertised is
        // expected back as 36.78.
        assertEquals(36.5f + 0.28f, info.getRawTemperature(), 0.001f);
        assertEquals(80, info.getPatchBatteryLevel());
        // patch() takes no firmware argument, so "V2.0" is whatever firmware its frame carries.
        assertEquals("V2.0", info.getPatchFW());

        reader.setLostThreshold(3);
        later(120);
        // After 120 s with no advertisement and a threshold of 3, only SN is reported lost; the
        // other two patches were never paired and do not appear.
        assertEquals(List.of(SN), events.lost);
    }

    @Test
    public void eachModeKeepsTheScanTheOtherNeedsAndScanningStartsAgainAfterBluetoothReturns() {
        reader.startDeviceDiscovery();
        reader.startTemperatureUpdate();
        reader.stopTemperatureUpdate();
        // Starting and stopping temperature updates while discovering must leave the discovery
        // scan running; the two discoveries checked below prove it.
        advertise(app, MAC, -60, patch(SN, 36.0f, 90));
        advertise(app, MAC2, -60, patch(SN2, 36.0f, 90));
        assertEquals(2, events.discovered.size());
        assertTrue(reader.addPDList(SN) && reader.addPDList(SN2));
        reader.startTemperatureUpdate();
        reader.stopDeviceDiscovery();
        // Stopping discovery in turn must not end the temperature scan the paired patches need.
        later(16);
        advertise(app, MAC, -60, patch(SN, 36.5f, 80));
        assertEquals(1, events.temperatures.size());

        // Bluetooth goes off: the host ends the running scans.
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        ShadowBluetoothLeScanner host = Shadow.extract(scanner);
        // The loop runs over a copy, so stopScan changing the host's set of active scans cannot
        // disturb the iteration.
        for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(host.getActiveScans())) {
            scanner.stopScan(scan.scanCallback());
        }
        shadowOf(adapter).setEnabled(false);
        // The reader is stopped while the adapter is off and started again once it is back on; a
        // second reading at index 1 shows a fresh scan was started.
        reader.stopTemperatureUpdate();
        shadowOf(adapter).setEnabled(true);
        reader.startTemperatureUpdate();
        later(16);
        advertise(app, MAC2, -60, patch(SN2, 36.5f, 80));
        assertEquals(SN2, events.temperatures.get(1).getSn());
    }

    @Test
    public void cachedPatchFramesAreDecryptedAndItsChargerIsReported() {
        reader.startDeviceDiscovery();
        advertise(app, MAC, -60, cachedReading(SN, 1, 36.0f, 90, "1.2"));
        // A cached-type frame is already reported as CACHED at discovery.
        assertEquals(VDIType.DEVICE_TYPE.CACHED, events.discovered.get(0).getDeviceType());
        assertTrue(reader.addPDList(SN));
        reader.startTemperatureUpdate();
        reader.stopDeviceDiscovery();
        screenOff();

        later(12);
        advertise(app, MAC, -60, cachedReading(SN, 2, 36.25f, 88, "1.3"));
        // Cached frames arrive through onCachedRealTemperatureUpdated, not onTemperatureUpdated,
        // with the same 0.28 offset: 36.25 becomes 36.53.
        CacheTempData realtime = events.realtime.get(0);
        assertEquals(36.25f + 0.28f, realtime.getTemperature(), 0.001f);
        assertEquals(88, realtime.getPatchBatteryLevel());
        assertEquals("1.3", realtime.getPatchFW());

        later(12);
        advertise(app, MAC, -60, cachedHistory(SN, 3, 36.25f, 36.5f, 36.375f, 36.0f));
        List<CacheTempData> history = events.history.get(0);
        // Four temperatures give three history entries; the two checked entries match the last two
        // values given, each plus 0.28, and the last is marked HISTORY.
        assertEquals(3, history.size());
        assertEquals(36.375f + 0.28f, history.get(1).getTemperature(), 0.001f);
        assertEquals(36.0f + 0.28f, history.get(2).getTemperature(), 0.001f);
        assertEquals(VDIType.FRAME_STATUS.HISTORY, history.get(2).getFrameStatus());

        advertise(app, MAC, -60, charger(SN, "2.3", 0.0125f, false));
        ChargerInfo info = events.chargers.get(0);
        assertEquals(SN, info.getSN());
        assertEquals("2.3", info.getFW());
        assertEquals(VDIType.CHARGER_BATTERY_STATUS.NORMAL, info.getBatteryStatus());
        // The charger offset comes back as given, 0.0125, with no 0.28 added; the false flag
        // yields NORMAL battery status.
        assertEquals(0.0125f, info.getOffset(), 0.00001f);
    }

    @Test
    public void unpairedPatchGivesNoTemperature() {
        reader.startDeviceDiscovery();
        advertise(app, MAC, -60, patch(SN, 36.0f, 90));
        reader.startTemperatureUpdate();
        later(16);
        advertise(app, MAC, -60, patch(SN, 36.5f, 80));
        // Discovery is never stopped here, yet a second advertisement from the same serial adds no
        // second discovery.
        assertEquals(1, events.discovered.size());
        assertTrue(events.temperatures.isEmpty());
    }

    @Test
    public void patchWeakerThanThePairingRssiIsNotPaired() {
        reader.destroy();
        // start() sets the pairing RSSI to -110; the next line overrides it for this reader only.
        reader = start(new VDIBleThermometer(app));
        reader.setPairingRssi(-70);
        reader.startDeviceDiscovery();
        advertise(app, MAC, -71, patch(SN, 36.0f, 90));
        assertTrue(events.discovered.isEmpty());
        // At -71, one below the threshold, the patch is neither discovered nor accepted for
        // pairing.
        assertFalse(reader.addPDList(SN));

        advertise(app, MAC, -70, patch(SN, 36.0f, 90));
        // At exactly -70 it is accepted, so the pairing RSSI bound is inclusive.
        assertEquals(SN, events.discovered.get(0).getSn());
        assertTrue(reader.addPDList(SN));
    }

    @Test
    public void invertedFieldsDecode() {
        assertEquals(SN, AdvertisementParser.parseSerialNumber("49503039", false));
        // The patch is paired first because a temperature is reported only for a paired serial;
        // the readings below therefore also show that the frame's serial bytes resolve to SN.
        reader.startDeviceDiscovery();
        advertise(app, MAC, -60, patch(SN, 36.0f, 90));
        reader.addPDList(SN);
        reader.startTemperatureUpdate();
        later(16);

        String head = "020106", serial = "b6afcfc6", response = "03030918";
        // Header, patch scan pattern, 15 zero bytes, serial, three field bytes, then the response
        // tail.
        advertise(app, MAC, -60, HEX.parseHex(head + ScanPatterns.NORMAL_PATCH + "00".repeat(15) + serial + "9bfdb7" + response));
        assertEquals(100, events.temperatures.get(0).getPatchBatteryLevel());
        assertEquals(36.5f + 0.28f, events.temperatures.get(0).getRawTemperature(), 0.001f);

        // 14 zero bytes plus one extra byte before the same serial keep the serial at the same
        // offset as in the patch frame, 15 bytes after the pattern.
        advertise(app, MAC, -60, HEX.parseHex(head + ScanPatterns.CHARGER + "00".repeat(14) + "dc" + serial + "7ff5fe" + response));
        ChargerInfo info = events.chargers.get(0);
        assertEquals(SN, info.getSN());
        assertEquals("2.3", info.getFW());
        assertEquals(-0.001f, info.getOffset(), 0.00001f);
        assertEquals(VDIType.CHARGER_BATTERY_STATUS.LOW, info.getBatteryStatus());
    }

    @Test
    public void ccmDecryptorDecryptsAFrameAndRejectsAWrongTag() throws Exception {
        String passcode = "12345678", mac = "0a1b2c3d", nonce = "03030c1817ff00000000000001", aad = "0c1817ff0a1b2c3d";
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(passcode.getBytes());
        // The key is the first 16 bytes of SHA-256 over the passcode bytes followed by the MAC
        // bytes; digest(input) appends the MAC before finishing.
        byte[] key = Arrays.copyOf(sha.digest(HEX.parseHex(mac)), 16);
        CCMBlockCipher ccm = new CCMBlockCipher(new AESEngine());
        // A 32-bit MAC size is a 4-byte tag, matching the final argument 4 passed to decrypt.
        ccm.init(true, new AEADParameters(new KeyParameter(key), 32, HEX.parseHex(nonce), HEX.parseHex(aad)));
        // The output size is the 6 plaintext bytes plus the 4-byte tag, 10 bytes in all.
        byte[] plain = HEX.parseHex("024a5a12ffff"), frame = new byte[ccm.getOutputSize(plain.length)];
        // processBytes returns how many bytes it wrote, and doFinal writes the rest plus the tag
        // from that offset.
        ccm.doFinal(frame, ccm.processBytes(plain, 0, plain.length, frame, 0));

        assertEquals("024a5a12ffff", CcmDecryptor.decrypt(passcode, mac, nonce, aad, HEX.formatHex(frame), 4));
        // Flipping one bit of the last tag byte must make decrypt return "-1" instead of a
        // plaintext.
        frame[frame.length - 1] ^= 1;
        assertEquals("-1", CcmDecryptor.decrypt(passcode, mac, nonce, aad, HEX.formatHex(frame), 4));
    }

    private VDICommonBleReader start(VDICommonBleReader r) {
        r.setListener(events);
        // -110 lets the -60 advertisements used in most tests through the pairing check.
        r.setPairingRssi(-110);
        assertEquals(VDIType.CHECKBLE_STATUS_TYPE.RESULT_OK, r.checkBle());
        return r;
    }

    private void screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling lets the broadcast's receivers run before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void later(int seconds) {
        // Advances Robolectric's clock and runs every main-looper task due within that span; the
        // reader's timeouts and alarms elapse on the same clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Records the callbacks the tests assert on; those with empty bodies are never checked.
     */
    private static class Events implements VDICommonBleListener {
        final List<DeviceInfo> discovered = new ArrayList<>();
        final List<TemperatureInfo> temperatures = new ArrayList<>();
        final List<String> lost = new ArrayList<>();
        final List<CacheTempData> realtime = new ArrayList<>();
        final List<List<CacheTempData>> history = new ArrayList<>();
        final List<ChargerInfo> chargers = new ArrayList<>();

        @Override public void onDeviceLost(String sn) { lost.add(sn); }
        @Override public void onNewDeviceDiscovered(DeviceInfo info) { discovered.add(info); }
        @Override public void onTemperatureUpdated(TemperatureInfo info) { temperatures.add(info); }
        @Override public void onCachedRealTemperatureUpdated(CacheTempData data) { realtime.add(data); }
        @Override public void onTemperatureAbnormalStatusUpdate(String sn, VDIType.ABNORMAL_TEMPERATURE_STATUS status) { }
        /**
         * Only the history list is kept; the first argument is dropped.
         */
        @Override public void onCachedHistoryTemperatureUpdated(CacheTempData info, List<CacheTempData> list) { history.add(list); }
        @Override public void onTemperatureMissed(String sn) { }
        @Override public void onChargerInfoUpdate(ChargerInfo info) { chargers.add(info); }
        @Override public void phoneLocationOff() { }
        @Override public void phoneBluetoothOff() { }
    }
}
