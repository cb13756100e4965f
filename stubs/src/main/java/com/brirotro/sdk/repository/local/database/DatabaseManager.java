// Device stand-in for com.brirotro.sdk.repository.local.database.DatabaseManager: the SDK's store of readings and devices, kept in memory.
package com.brirotro.sdk.repository.local.database;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private static final int MAX_ROWS = 100_000;

    private final DataDAO dataDAO = new DataDAO();
    private final DeviceDAO deviceDAO = new DeviceDAO();

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String flag) {
        dataDAO.rows.clear();
        deviceDAO.rows.clear();
    }

    public DataDAO getDataDAO() {
        return dataDAO;
    }

    public DeviceDAO getDeviceDAO() {
        return deviceDAO;
    }

    public static class DataDAO {
        final ArrayDeque<VitalData> rows = new ArrayDeque<>();

        public synchronized void insert(VitalData data) {
            if (rows.size() == MAX_ROWS) rows.removeFirst();
            rows.addLast(data);
        }
    }

    public static class DeviceDAO {
        final Map<String, VitalDevice> rows = new LinkedHashMap<>();

        public synchronized void insert(VitalDevice device) {
            rows.put(device.id, device);
        }

        public synchronized void delete(String id) {
            rows.remove(id);
        }
    }
}
