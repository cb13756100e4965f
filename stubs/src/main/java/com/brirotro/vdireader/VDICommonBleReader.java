// Stand-in for the thermometer SDK's reader interface (com.brirotro.vdireader.VDICommonBleReader)
package com.brirotro.vdireader;

import java.util.ArrayList;

public interface VDICommonBleReader {
    boolean addPDList(String deviceId);

    boolean addPDList(String deviceId, String pass);

    VDIType.CHECKBLE_STATUS_TYPE checkBle();

    void destroy();

    int getLostThreshold();

    int getPDListLength();

    int getPairingRssi();

    ArrayList<String> iteratePDList();

    void purgePDList();

    boolean removePDList(String deviceId);

    void resume();

    void suspend();

    void setListener(VDICommonBleListener listener);

    void setLostThreshold(int threshold);

    void setPairingRssi(int rssi);

    void startDeviceDiscovery();

    void startTemperatureUpdate();

    void stopDeviceDiscovery();

    void stopTemperatureUpdate();
}
