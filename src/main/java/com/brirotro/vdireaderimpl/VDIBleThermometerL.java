/*
 * Runs Bluetooth LE scanning through BluetoothLeScanner for the base thermometer reader. Each scan
 * result's device, RSSI and raw advertisement bytes go to the inherited processScanRecord.
 * checkBle must succeed first, because it is what fetches the adapter and the scanner. startLeScan
 * and stopLeScan then check for both and keep the inherited isScanning flag in step. Scans use
 * low-latency mode with either the broad filters from buildScanFilters or filters on the addresses
 * of active devices.
 */
package com.brirotro.vdireaderimpl;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;

import com.brirotro.vdireader.VDIType;
import com.brirotro.vdiutility.viLog;

import java.util.ArrayList;
import java.util.List;

public class VDIBleThermometerL extends VDIBleThermometer{

    private static final String TAG = "@@@VDIBleThermometerL";

    private BluetoothLeScanner leScanner = null;
    private ScanSettings scanSettings;
    /**
     * One callback instance is kept so that stopScan can stop the same scan that startScan began.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Only single results carry data onward; batch results are logged and dropped.
            processScanRecord(result.getDevice(),result.getRssi(),result.getScanRecord().getBytes());
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            viLog.d(TAG, "onBatchScanResults");

        }

        @Override
        public void onScanFailed(int errorCode) {
            viLog.d(TAG,"onScanFailed: " + errorCode );
        }
    };

    public VDIBleThermometerL(Context context) {
        super(context);
        viLog.i(TAG, "constructor");
        scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
    }

    private ScanFilter serviceUuidFilter(String uuid){
        ScanFilter.Builder builder = new ScanFilter.Builder();
        builder.setServiceUuid(ParcelUuid.fromString(uuid), ParcelUuid.fromString(ScanPatterns.SERVICE_UUID_MASK));
        return builder.build();
    }

    @Override
    public boolean startLeScan(){
        // A call while already scanning reports success without restarting the scan or changing
        // its filters.
        if(isScanning){
            return true;
        }
        if(bluetoothAdapter == null){
            viLog.e(TAG, "null bluetooth adapter");
            return false;
        }
        if(!bluetoothAdapter.isEnabled()){
            viLog.w(TAG, "adapter is disabled");
            return false;
        }
        if(leScanner == null){
            viLog.e(TAG, "null Le scanner");
            return false;
        }
        // Outside discovery, scanning needs at least one known device. With an active device whose
        // address has not changed, or with scanEnabled set, the broad filters are used; otherwise
        // the scan filters on device addresses.
        if (!discoveryActive){
            if (devices.size()<=0){
                viLog.i(TAG, "No device discovery and no device active temperature update now");
                return false;
            }
            boolean hasActive = false;
            for (ThermometerDevice thermometerDevice : devices) {
                if (thermometerDevice.isActive() && !thermometerDevice.isAddressChanged()) {
                    hasActive = true;
                }
            }
            // When suspended, classic discovery is started as well as the LE scan.
            if (suspended) {
                bluetoothAdapter.startDiscovery();
            }

            if (hasActive || scanEnabled) {
                viLog.d(TAG, "lescanner fully scan ");
                leScanner.startScan(buildScanFilters(), scanSettings, scanCallback);
            }else {
                viLog.d(TAG, "lescanner filter scan ");
                List<ScanFilter> scanFilters = new ArrayList<>();
                // Each active device contributes filters for both its current and its alternate
                // address.
                for (ThermometerDevice thermometerDevice : devices){
                    if (thermometerDevice.isActive()){
                        scanFilters.add(new ScanFilter.Builder().setDeviceAddress(thermometerDevice.getMacAddress()).build());
                        scanFilters.add(new ScanFilter.Builder().setDeviceAddress(thermometerDevice.getAltMacAddress()).build());
                    }
                }
                leScanner.startScan(scanFilters, scanSettings, scanCallback);
            }
        }else {
            // During discovery the broad filters are always used, whatever the device list holds.
            leScanner.startScan(buildScanFilters(), scanSettings, scanCallback);
        }
        viLog.i(TAG, "attempt to start LE scan");
        isScanning = true;
        return true;
    }

    @Override
    public void stopLeScan(){

        if(!isScanning){
            return;
        }
        if(bluetoothAdapter == null){
            return;
        }
        // With the adapter off, the flag is cleared without calling stopScan.
        if(!bluetoothAdapter.isEnabled()){
            viLog.w(TAG, "adapter is disabled");
            isScanning = false;
            return;
        }
        if(leScanner == null){
            viLog.e(TAG, "null LE scanner");
            return;
        }
        viLog.i(TAG, "attemp to stop LE scan");
        leScanner.stopScan(scanCallback);
        isScanning = false;
    }

    @Override
    public VDIType.CHECKBLE_STATUS_TYPE checkBle(){
        VDIType.CHECKBLE_STATUS_TYPE result = VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_NOT_SUPPORT_BLE;

        viLog.d(TAG,"enableBLE ()");

        if (Build.VERSION.SDK_INT >=23){
            // From API 23 coarse location is required, and above API 28 fine location is required
            // too; if either is missing the method returns before touching the adapter.
            if (context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION")!=PackageManager.PERMISSION_GRANTED)
                return VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_LOCATION_NOT_ENABLED;
            if (Build.VERSION.SDK_INT > 28)
                if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION")!=PackageManager.PERMISSION_GRANTED)
                    return VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_LOCATION_NOT_ENABLED;
        }

        BluetoothManager bluetoothManager = null;
        if (context!= null) {
            bluetoothManager =  (BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        } else {
            bluetoothAdapter = null;
        }

        if (bluetoothAdapter == null) return result;
        if (!bluetoothAdapter.isEnabled()) return VDIType.CHECKBLE_STATUS_TYPE.SYSTEM_BLE_NOT_ENABLED;

        // The scanner is cached here; startLeScan and stopLeScan do nothing useful until this has
        // run.
        leScanner = bluetoothAdapter.getBluetoothLeScanner();
        result = VDIType.CHECKBLE_STATUS_TYPE.RESULT_OK;

        return result;
    }

    /**
     * A result passes if it matches any one filter. The manufacturer id 76 with empty data matches
     * any advertisement carrying that id, and the service filters match UUIDs under the mask from
     * ScanPatterns.
     */
    public List<ScanFilter> buildScanFilters(){
        List<ScanFilter> scanFilters = new ArrayList<>();
        ScanFilter.Builder builder = new ScanFilter.Builder();
        byte[] manufacturerData;
        manufacturerData = new byte[0];
        builder.setManufacturerData(76, manufacturerData);
        scanFilters.add(builder.build());

        scanFilters.add(serviceUuidFilter(ScanPatterns.SERVICE_UUID));

        scanFilters.add(serviceUuidFilter(ScanPatterns.SERVICE_UUID));

        scanFilters.add(serviceUuidFilter(ScanPatterns.SERVICE_UUID));

        scanFilters.add(serviceUuidFilter(ScanPatterns.SERVICE_UUID));

        scanFilters.add(serviceUuidFilter(ScanPatterns.SERVICE_UUID));

        return scanFilters;
    }

    @Override
    public void destroy(){
        viLog.d(TAG, "destroy");
        super.destroy();
        leScanner = null;
        scanSettings = null;
    }
}
