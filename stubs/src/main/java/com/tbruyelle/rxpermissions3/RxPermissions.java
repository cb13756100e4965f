// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3): Android's permission request as an rxjava3 Observable.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one Permission per name, in the given order, once Android has answered for the missing ones. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) if (!isGranted(p)) missing.add(p);
            if (missing.isEmpty()) {
                for (String p : permissions) emitter.onNext(new Permission(p, true));
                emitter.onComplete();
                return;
            }
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> l = activity.getActivityResultRegistry().register(
                    "rxpermissions" + SEQ.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        for (String p : permissions) {
                            // The stub's Permission holds only the name and the grant, while the
                            // library's Permission also reports
                            // shouldShowRequestPermissionRationale for each name.
                            emitter.onNext(new Permission(p, !missing.contains(p) || Boolean.TRUE.equals(result.get(p))));
                        }
                        emitter.onComplete();
                    });
            launcher[0] = l;
            l.launch(missing.toArray(new String[0]));
        });
    }
}
