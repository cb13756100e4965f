// Stand-in for the thermometer SDK's types (com.brirotro.vdireader.VDIType)
package com.brirotro.vdireader;

public class VDIType {
    public enum CHARGER_BATTERY_STATUS { NORMAL, LOW }

    public enum DEVICE_TYPE { NORMAL, ENCRYPTED, CACHED }

    public enum FRAME_STATUS { REALTIME, HISTORY }

    public enum TEMPERATURE_STATUS { NORMAL, LOW, HIGH }

    public enum CHECKBLE_STATUS_TYPE { RESULT_OK, SYSTEM_NOT_SUPPORT_BLE, SYSTEM_BLE_NOT_ENABLED, SYSTEM_LOCATION_NOT_ENABLED }

    public enum ABNORMAL_TEMPERATURE_STATUS { SUDDEN_DROP, SUDDEN_RISE }
}
