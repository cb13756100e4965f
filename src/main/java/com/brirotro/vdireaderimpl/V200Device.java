/*
 * Interprets encrypted advertisements from one patch model. setRawData stores the latest
 * advertisement as a hex string, and the parse and decrypt methods slice fixed hex positions out
 * of it to build the CCM nonce, associated data and ciphertext for CcmDecryptor with a 4-byte tag.
 * Decrypted real-time and history frames become CacheTempData objects for the listener, and
 * charger frames update the stored offset. Plain temperature frames update the battery, firmware
 * and temperature fields. The offset is kept in preferences under the device id, defaulting to
 * 0.28, and every later reading is corrected by it.
 */
package com.brirotro.vdireaderimpl;

import com.brirotro.model.CacheTempData;
import com.brirotro.model.ChargerInfo;
import com.brirotro.vdireader.VDICommonBleListener;
import com.brirotro.vdireader.VDIType;
import com.brirotro.vdiutility.viLog;

import java.util.ArrayList;

public class V200Device extends ThermometerDevice{

    /**
     * rawData stays empty until setRawData; parseRealTemperature and decryptAndParse return false
     * while it is empty.
     */
    private String rawData;
    private String password;
    /**
     * -1 means elapsed periods are not being counted; setTimestamp advances the count only
     * otherwise, and stopTimers sets it back to -1.
     */
    private int elapsedTime;
    private VDIType.DEVICE_TYPE deviceType;
    private float lastTemp;
    public boolean patchMissing;

    public V200Device(String macAddress, String deviceId, long timestamp) {
        super(macAddress, deviceId, timestamp);
        rawData = "";
        password = "";
        elapsedTime = -1;
        deviceType = VDIType.DEVICE_TYPE.NORMAL;
        lastTemp = 0.0f;
        patchMissing = false;
    }

    /**
     * temperatureData carries the offset in hex characters 0–3, a low-battery flag in 4–5 and two
     * firmware nibbles in 6–7. This method always returns true.
     */
    private boolean parseChargerInfo(String macAddress, int rssi, String serialHex, String temperatureData, VDICommonBleListener listener) {
        boolean res = true;

        float offset = 0.28f;

        int lowBattery = Integer.parseInt(temperatureData.substring(4, 6), 16);
        String chargerFirmware = "" + Integer.parseInt(temperatureData.substring(6, 7), 16) + "." + Integer.parseInt(temperatureData.substring(7, 8), 16);
        VDIType.CHARGER_BATTERY_STATUS chargerBatteryStatus = VDIType.CHARGER_BATTERY_STATUS.NORMAL;
        if (lowBattery == 1) {
            chargerBatteryStatus = VDIType.CHARGER_BATTERY_STATUS.LOW;
        }

        // "ffff" means the frame has no offset, so the 0.28 default is reported and nothing is
        // stored.
        if (!temperatureData.substring(0, 4).equalsIgnoreCase("ffff")) {
            int rawOffset = Integer.parseInt(temperatureData.substring(0, 4), 16);
            // The offset is sign-magnitude in units of 0.0001. For example 0x8010 (32784) gives
            // -0.0016, and 0x0BB8 (3000) gives 0.3.
            if (rawOffset >= Math.pow(2.0, 15.0)) {
                offset = (float) (rawOffset - Math.pow(2.0, 15.0)) * 0.0001f;
                offset = 0.0f - offset;
            } else {
                offset = (float) rawOffset * 0.0001f;
            }
            viLog.d("@@@Device", deviceId + " offset  value is " + offset);
            setOffset(offset);

            CommonFunction.saveFloatPreferenceValue(deviceId + "V200OffsetPrefix", offset);
        }

        // The offset is stored even while inactive, but the listener hears about the charger only
        // when the device is active.
        if (isActive()) {
            ChargerInfo chargerInfo = new ChargerInfo(deviceId, chargerFirmware, chargerBatteryStatus, offset);
            chargerInfo.setMacAddress(macAddress);
            chargerInfo.setRSSI(rssi);
            listener.onChargerInfoUpdate(chargerInfo);
        }

        return res;
    }

    /**
     * The temperature is a 16-bit count of 0.0625 steps, so 0x024C (588) gives 36.75. This method
     * always returns true.
     */
    private boolean parseTemperatureInfo(String serialHex, String temperatureData) {
        boolean res = true;

        float ftemp = 0.0625f * (float) Integer.parseInt(temperatureData.substring(0, 4), 16);
        this.batteryLevel = Integer.parseInt(temperatureData.substring(4, 6), 16);

        if (temperatureData.substring(6, 8).equalsIgnoreCase("")) {
            this.lastTemp = ftemp;
            this.patchMissing = true;
        } else {
            this.patchMissing = false;
            this.temperature = ftemp;
            // Each firmware nibble becomes one number, so "12" gives "1.2".
            this.patchFirmware = "" + Integer.parseInt(temperatureData.substring(6, 7), 16) + "." + Integer.parseInt(temperatureData.substring(7, 8), 16);
            Integer.parseInt(temperatureData.substring(8, 12), 16);
        }

        return res;
    }


    /**
     * Besides the timers, this clears the password, the elapsed count and the nonce saved for this
     * patch, so an old key or nonce is not reused.
     */
    @Override
    public void stopTimers() {
        super.stopTimers();
        this.password = "";
        this.elapsedTime = -1;
        CommonFunction.saveStringPreferenceValue("Patch" + this.deviceId + "Nonce", "");
    }

    @Override
    public void setTimestamp(long timestamp){
        super.setTimestamp(timestamp);
        if(elapsedTime != -1) {
            // Adds whole scan periods between the given timestamp and now; a gap of three periods
            // adds 3, and a partial period is dropped.
            long periodsPassed = (System.currentTimeMillis() - timestamp) / VDIBleThermometer.scanPeriod;
            elapsedTime += periodsPassed;
        }
    }

    public void setDeviceType(VDIType.DEVICE_TYPE deviceType) {
        this.deviceType = deviceType;
    }

    public void setPassword(String passcode) {
        this.password = passcode;
    }
    
    /**
     * Works in seconds: each 5-minute step goes back 3000 and each minute step goes back 300. For
     * example, 10000 with offsets 1 and 3 gives 9400.
     */
    private static long calcHistoryTime(long relativeTime, int history5MinOffset, int historyMinuteOffset) {
        return relativeTime - (history5MinOffset - 1) * 50 * 60 - (historyMinuteOffset - 1) * 300;
    }
    
    public boolean parseRealTemperature(String macAddress, int rssi, final VDICommonBleListener listener) {
        if (rawData.isEmpty()) {
            return false;
        }
        boolean res = true;
        // The length byte at 14–15, minus 6 bytes, gives the ciphertext size, doubled for hex
        // characters; a length of 0x10 gives 20 characters.
        int ciphertextLength = (Integer.parseInt(rawData.substring(14, 16), 16) - 1 - 4 - 1) * 2;
        int index = Integer.parseInt(rawData.substring(26, 28), 16);
        String indexHex = rawData.substring(26, 28);
        String serialHex = this.rawData.substring(18, 26);
        String nonce;
        String ciphertext;
        // An index of 255 marks a real-time frame, whose nonce takes hex characters 26–41. History
        // frames fill the nonce with HISTORY_NONCE_FILL and the index instead, and their
        // ciphertext starts at 28.
        if (index == 255) {
            nonce = rawData.substring(6, 16) + rawData.substring(26, 42);
            ciphertext = rawData.substring(42, 62);
        } else {
            nonce = rawData.substring(6, 16) + ScanPatterns.HISTORY_NONCE_FILL + indexHex;
            ciphertext = rawData.substring(28, ciphertextLength + 28);
        }
        String aad = rawData.substring(10, 26);
        // Uses the shared CACHED_PASSCODE, not this device's password.
        String plaintext = CcmDecryptor.decrypt(ScanPatterns.CACHED_PASSCODE, serialHex, nonce, aad, ciphertext, 4);
        if (plaintext == "-1") {
            viLog.d("@@@Device", "decrypt false");
            return false;
        }
        viLog.d("@@@Device", "decrypt " + plaintext);

        long currentTimeMillis = System.currentTimeMillis();
        // Frames are used only while active, and only when the whole seconds since the
        // calibrator's sync time exceed 2. Integer division means 2999 ms still counts as 2, so at
        // least 3000 ms must pass.
        if (isActive() && ((currentTimeMillis - getSyncTime()) / 1000) > 2) {
            float ftemp = 0.0625f * (float) Integer.parseInt(plaintext.substring(0, 4), 16);
            int rawTemp = Integer.parseInt(plaintext.substring(0, 4), 16);
            // Values from 0xF000 up are negative two's-complement counts: 0xFFF0 (65520) gives j =
            // 15, so the result is -1.0.
            if (rawTemp >= 61440) {
                int j = 65535 - (rawTemp & 65535);
                ftemp = -0.0625f * (float) (j + 1);
            }
            // The listener gets the raw value plus the stored offset, while the filter and the
            // calibrator receive the raw value.
            float calibratedTemp = ftemp + CommonFunction.getFloatPreferenceValue(deviceId + "V200OffsetPrefix", 0.28f);
            this.setOffset(CommonFunction.getFloatPreferenceValue(deviceId + "V200OffsetPrefix", 0.28f));
            this.updateTemperature(ftemp, System.currentTimeMillis());
            float compensation = this.compensateTemp(ftemp);
            final CacheTempData cacheTempData = new CacheTempData(this.deviceId, calibratedTemp, compensation, System.currentTimeMillis() / 1000, this.patchFirmware, this.batteryLevel, macAddress, rssi, VDIType.FRAME_STATUS.REALTIME);
            cacheTempData.setTemperatureStatus(getTemperatureStatus());

            // For Real time temperature update
            if (index == 255) {
                this.batteryLevel = Integer.parseInt(plaintext.substring(4, 6), 16);
                patchFirmware = "" + Integer.parseInt(plaintext.substring(6, 7), 16) + "." + Integer.parseInt(plaintext.substring(7, 8), 16);
                cacheTempData.setPatchFW(patchFirmware);
                cacheTempData.setPatchBatteryLevel(this.batteryLevel);
                listener.onCachedRealTemperatureUpdated(cacheTempData);
            } else {
                // For Cached temperature history update
                if (plaintext.substring(4, 8).equalsIgnoreCase("")) {
                    listener.onCachedHistoryTemperatureUpdated(cacheTempData, null);
                    return true;
                }

                final ArrayList<CacheTempData> cacheTempDataArrayList = new ArrayList<CacheTempData>();
                // History samples are placed back from now by 12 seconds per index step.
                long relativeTime = System.currentTimeMillis() / 1000 - index * 12;

                int index5Min;
                int index1Min = 2;

                //for first temp
                index5Min = 1;
                // The first history value is absolute, using the same 0.0625 scale and the same
                // negative range as the live reading.
                int rawFirstTemp = Integer.parseInt(plaintext.substring(4, 8), 16);
                float temperature = rawFirstTemp * 0.0625f;
                if (rawFirstTemp >= 61440) {
                    int temp = 65535 - (rawFirstTemp & 65535);
                    temperature = -0.0625f * (float) (temp + 1);
                }
                float calibratedCacheTemp = temperature + CommonFunction.getFloatPreferenceValue(deviceId + "V200OffsetPrefix", 0.28f);
                cacheTempDataArrayList.add(new CacheTempData(deviceId, calibratedCacheTemp, calibratedCacheTemp, calcHistoryTime(relativeTime, index, index5Min), patchFirmware, batteryLevel, macAddress, rssi, VDIType.FRAME_STATUS.HISTORY));

                //for continuous five min value
                for (int c = index1Min; c < ciphertextLength / 2 - 4 - 2; c++) {
                    int position = (c - 2) * 2;
                    int tempData = Integer.parseInt(plaintext.substring(position + 8, position + 8 + 2), 16);
                    // Converts the byte to a signed delta in 0.0625 steps, so 0xFE becomes -2,
                    // which is -0.125 degrees.
                    if (tempData > 127) tempData -= 256;
                    // 127 and -128 are markers. A marker sets index5Min to 0, and the next valid
                    // byte only resets it to 1 without being added or reported.
                    if (tempData != 127 && tempData != -128) {
                        if (index5Min == 0) {
                            index5Min = 1;
                        } else {
                            temperature += 0.0625f * (float) tempData;
                            calibratedCacheTemp = temperature + CommonFunction.getFloatPreferenceValue(deviceId + "V200OffsetPrefix", 0.28f);
                            cacheTempDataArrayList.add(new CacheTempData(this.deviceId, calibratedCacheTemp, calibratedCacheTemp, calcHistoryTime(relativeTime, index, c), this.patchFirmware, this.batteryLevel, macAddress, rssi, VDIType.FRAME_STATUS.HISTORY));
                        }
                    } else {
                        index5Min = 0;
                    }
                }

                // The listener gets the live reading together with the history list, in the order
                // the samples were decoded.
                listener.onCachedHistoryTemperatureUpdated(cacheTempData, cacheTempDataArrayList);
            }
        }

        return res;
    }

    /**
     * Requires a non-empty password, so CACHED devices, whose getPassword returns "", always get
     * false. On success the plaintext goes to parseChargerInfo only when the header check matches.
     */
    public boolean parseCompensation(final String rawData, String macAddress, int rssi, final VDICommonBleListener listener) {
        String password = this.getPassword();
        if (password.isEmpty()) {
            viLog.d("@@@Device", "password empty for decrypt compenTemp");
            return false;
        }

        String serialHex = rawData.substring(18, 26);
        String plaintext = CcmDecryptor.decrypt(password, serialHex, rawData.substring(6, 10) + rawData.substring(10, 16) + rawData.substring(26, 42), rawData.substring(10, 26), rawData.substring(42, 62), 4);
        if (plaintext == "-1") {
            viLog.d("@@@Device", "decrypt compenTemp fail");
            return false;
        } else if (rawData.substring(10, 14).equalsIgnoreCase("")) {
            return this.parseChargerInfo(macAddress, rssi, serialHex, plaintext, listener);
        } else {
            viLog.d("@@@Device", "not compenTemp message");
            return false;
        }
    }

    /**
     * CACHED devices never expose a password; they decrypt with the shared passcode in
     * parseRealTemperature instead.
     */
    public String getPassword() {
        if (getDeviceType() == VDIType.DEVICE_TYPE.CACHED) {
            return "";
        }
        return this.password;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public VDIType.DEVICE_TYPE getDeviceType() {
        return this.deviceType;
    }

    /**
     * Decrypts the stored frame with the given passcode and retries once with a changed passcode
     * if that fails. Only frames whose hex characters 10–13 equal "0918" are parsed as temperature
     * info; every other frame returns false.
     */
    public boolean decryptAndParse(String passcode) {
        boolean res = false;

        if (this.rawData.isEmpty()) {
            return false;
        }

        String serialHex = rawData.substring(18, 26);
        String nonce = rawData.substring(6, 16)  + rawData.substring(26, 42);
        String aad = rawData.substring(10, 26);
        String ciphertext = rawData.substring(42, 62);

        String plaintext = CcmDecryptor.decrypt(passcode, serialHex, nonce, aad, ciphertext, 4);
        if (plaintext == "-1" && (passcode.contains("") || passcode.contains("1"))) {
            plaintext = CcmDecryptor.decrypt(passcode.contains("")? passcode.replace("", "1") : passcode.replace("1", ""), serialHex, nonce, aad, ciphertext, 4);
        }
        if (plaintext == "-1") {
            return false;
        } else if (this.rawData.substring(10, 14).equalsIgnoreCase("0918")) {
            return this.parseTemperatureInfo(serialHex, plaintext);
        } else {
            return res;
        }
    }

    /**
     * An empty password, including any CACHED device, returns false without trying to decrypt.
     */
    public boolean decryptStoredData() {
        String password = getPassword();
        if (password.isEmpty()) {
            return false;
        }

        return decryptAndParse(password);
    }
}
