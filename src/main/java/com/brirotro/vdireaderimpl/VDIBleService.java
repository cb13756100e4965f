/*
 * A bound service that clients reach through LocalBinder.getService. It turns itself into a
 * foreground service only after background() has been called and a notification has been supplied,
 * in either order. inBackground is only ever set to true here.
 */
package com.brirotro.vdireaderimpl;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** Keeps the app's thermometer scanning in a foreground service once the app goes to the background. */
public class VDIBleService extends Service {
    private static final int NOTIFICATION_ID = 1809;
    private final IBinder binder = new LocalBinder();
    private Notification notification;
    private boolean inBackground;

    public class LocalBinder extends Binder {
        public VDIBleService getService() {
            return VDIBleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void background() {
        inBackground = true;
        showNotification();
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
        showNotification();
    }

    /**
     * Both public methods call this, so whichever condition arrives second starts the foreground
     * state. A later notification calls startForeground again with the same id.
     */
    private void showNotification() {
        if (inBackground && notification != null) {
            startForeground(NOTIFICATION_ID, notification);
        }
    }
}
