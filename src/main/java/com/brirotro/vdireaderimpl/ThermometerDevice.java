/*
 * Holds the per-device state of one thermometer patch: its addresses, identity, battery, last
 * temperature and active flag, plus the timers that callers create and hand in through setters.
 * Each reading goes to both a TemperatureFilter and a TemperatureCalibrator, and both are saved
 * under the device id after every update. Offsets and timestamps are forwarded to both so they
 * stay in step. Calibration, sync time, status and compensation are read back from the calibrator.
 * stopTimers cancels any timers that were handed in and marks the device inactive.
 */
package com.brirotro.vdireaderimpl;

import com.brirotro.algorithm.TemperatureCalibrator;
import com.brirotro.algorithm.TemperatureFilter;
import com.brirotro.vdireader.VDICommonBleListener;
import com.brirotro.vdireader.VDIType;

import java.util.Timer;
import java.util.TimerTask;

public class ThermometerDevice {
    /**
     * altMacAddress starts empty and is compared with macAddress in isAddressChanged.
     */
    private String macAddress,altMacAddress;
    private Timer timer, secondTimer;
    private TimerTask timerTask, secondTimerTask;
    protected String deviceId, patchFirmware;
    protected int batteryLevel;
    protected float temperature = 0.0f;
    /**
     * firstUpdate stays true until the first updateTemperature call, so the reset check runs once
     * per object.
     */
    private boolean active = false, firstUpdate;
    private TemperatureFilter filter = null;
    private TemperatureCalibrator calibrator = null;

    public ThermometerDevice(String macAddress,String deviceId, long timestamp){
        altMacAddress = "";
        patchFirmware = "";
        batteryLevel = 100;
        this.macAddress = macAddress;
        this.deviceId = deviceId;
        this.filter = new TemperatureFilter();
        this.filter.setTimestamp(timestamp);
        this.calibrator = new TemperatureCalibrator();
        this.calibrator.setTimestamp(timestamp);
        this.firstUpdate = true;
    }

    /**
     * Resets both helpers when the last saved reading is strictly older than now but less than one
     * hour old (3600000 ms), and both it and the new reading are above 33. For example, a stored
     * 36.5 from ten minutes ago and a new 36.7 cause a reset, but the same values two hours apart
     * do not.
     */
    private void resetFiltersIfStale(float temp, long now) {
        float latestValue = this.filter.getLatestTemperature(this.deviceId);
        long sinceLatest = now - this.filter.getLatestTime(this.deviceId);
        if (sinceLatest > 0 && sinceLatest < 3600000 && temp > 33.0f && latestValue > 33.0f) {
            this.filter.reset(this.deviceId);
            this.calibrator.reset(this.deviceId);
        }
    }

    /**
     * Each timer is cancelled, purged and then nulled, so a second call does nothing and the
     * getters return null afterwards.
     */
    public void stopTimers(){
        if (this.timer != null){
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
        if (this.secondTimer != null){
            this.secondTimer.cancel();
            this.secondTimer.purge();
            this.secondTimer = null;
        }
        if (this.secondTimerTask != null) {
            this.secondTimerTask.cancel();
            this.secondTimerTask = null;
        }
        this.active = false;
    }

    public void setTemperature(float temperature){
        this.temperature = temperature;
    }

    /**
     * The filter is fed before the calibrator, and each is saved right after its update, so the
     * stored state always includes the latest reading.
     */
    public void updateTemperature(float temp, long now) {
        if (this.firstUpdate) {
            this.resetFiltersIfStale(temp, now);
            this.firstUpdate = false;
        }
        this.filter.addTemperature(temp, now);
        this.filter.save(this.deviceId);
        this.calibrator.addTemperature(temp, now);
        this.calibrator.save(this.deviceId);
    }

    public void setBatteryLevel(int batteryLevel){
        this.batteryLevel = batteryLevel;
    }

    public void setTimestamp(long timestamp){
        this.filter.setTimestamp(timestamp);
        this.calibrator.setTimestamp(timestamp);
    }

    /**
     * Passes straight to the calibrator, which receives the listener.
     */
    public void processAdvertisement(String sn, float temperature, final VDICommonBleListener listener) {
        this.calibrator.processAdvertisement(sn, temperature, listener);
    }

    public void setTimer(final Timer timer) {
        this.timer = timer;
    }

    public void setTimerTask(final TimerTask timerTask) {
        this.timerTask = timerTask;
    }

    public void setActive(boolean active){
        this.active = active;
    }
    
    /**
     * Giving both helpers the same offset keeps the filtered and the compensated values on the
     * same baseline.
     */
    public void setOffset(float offset) {
        this.filter.setOffset(offset);
        this.calibrator.setOffset(offset);
    }
    
    public void setSecondTimer(final Timer timer) {
        this.secondTimer = timer;
    }
    
    public void setSecondTimerTask(final TimerTask timerTask) {
        this.secondTimerTask = timerTask;
    }
    
    /**
     * The compensated value comes entirely from the calibrator's current state.
     */
    public float compensateTemp(float temperature) {
        return this.calibrator.compensate(temperature);
    }

    public void setPatchFirmware(final String patchFirmware) {
        this.patchFirmware = patchFirmware;
    }

    public String getDeviceId(){
        return deviceId;
    }

    public void setMacAddress(final String macAddress){
        this.macAddress = macAddress;
    }

    public String getPatchFirmware(){
        return this.patchFirmware;
    }

    public void setAltMacAddress(String macAddress){
        altMacAddress = macAddress;
    }

    public String getMacAddress(){
        return macAddress;
    }

    public String getAltMacAddress() {
        return this.altMacAddress;
    }

    /**
     * Counts as changed only when both addresses are non-empty and differ ignoring case, so
     * "AA:BB" and "aa:bb" are the same address.
     */
    public boolean isAddressChanged(){
        if ((macAddress.length()>0) && (altMacAddress.length()>0) &&
                !macAddress.equalsIgnoreCase(altMacAddress)){
            return true;
        }
        return false;
    }

    public boolean isActive(){
        return active;
    }

    public Timer getTimer(){
        return timer;
    }

    public TimerTask getTimerTask(){
        return timerTask;
    }

    public Timer getSecondTimer(){
        return secondTimer;
    }

    public TimerTask getSecondTimerTask(){
        return secondTimerTask;
    }

    public int getBatteryLevel(){
        return batteryLevel;
    }

    /**
     * This field changes only through setTemperature or subclass writes; updateTemperature never
     * sets it.
     */
    public float getTemperature(){
        return temperature;
    }

    public long getSyncTime(){
        return this.calibrator.getSyncTime();
    }

    public float getCalibration(){
        return this.calibrator.getCalibration();
    }

    public VDIType.TEMPERATURE_STATUS getTemperatureStatus(){
        return this.calibrator.getTemperatureStatus();
    }
}
