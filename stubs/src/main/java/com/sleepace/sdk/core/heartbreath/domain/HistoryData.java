// Device stand-in for com.sleepace.sdk.core.heartbreath.domain.HistoryData: one collection the stand-in belt recorded, a record a minute.
package com.sleepace.sdk.core.heartbreath.domain;

import java.util.List;

public class HistoryData {
    public final Summary summary;
    public final Detail detail;

    /** Records taken from startTime (epoch seconds) on. */
    public HistoryData(long startTime, List<RealTimeData> records) {
        int n = records.size();
        detail = new Detail(n);
        long hr = 0, br = 0;
        for (int i = 0; i < n; i++) {
            RealTimeData r = records.get(i);
            detail.heartRate[i] = r.heartRate;
            detail.breathRate[i] = r.breathRate;
            detail.status[i] = r.status;
            detail.humidity[i] = r.humidity;
            hr += r.heartRate;
            br += r.breathRate;
        }
        summary = new Summary(startTime, n, n == 0 ? 0 : (int) (hr / n), n == 0 ? 0 : (int) (br / n));
    }

    public static class Summary {
        public final long startTime;
        public final int recordCount, avgHeartRate, avgBreathRate;

        Summary(long startTime, int recordCount, int avgHeartRate, int avgBreathRate) {
            this.startTime = startTime;
            this.recordCount = recordCount;
            this.avgHeartRate = avgHeartRate;
            this.avgBreathRate = avgBreathRate;
        }
    }

    public static class Detail {
        public final int[] heartRate, breathRate, status, humidity;

        Detail(int n) {
            heartRate = new int[n];
            breathRate = new int[n];
            status = new int[n];
            humidity = new int[n];
        }
    }
}
