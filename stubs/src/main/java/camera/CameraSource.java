// Stand-in for the device camera: a run or test feeds preview frames (NV21, luminance plane first) to the screens that have it open.
package camera;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraSource {
    public interface FrameCallback {
        void onFrame(byte[] data, int width, int height);
    }

    private static final List<CameraSource> OPEN = new CopyOnWriteArrayList<>();
    private final FrameCallback callback;

    private CameraSource(FrameCallback callback) {
        this.callback = callback;
    }

    public static CameraSource open(FrameCallback callback) {
        CameraSource camera = new CameraSource(callback);
        OPEN.add(camera);
        return camera;
    }

    public void close() {
        OPEN.remove(this);
    }

    /** Hands one frame to each open camera's callback on the main looper; false when no camera is open. */
    public static boolean feed(byte[] data, int width, int height) {
        if (OPEN.isEmpty()) return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CameraSource camera : OPEN) camera.callback.onFrame(data, width, height);
        });
        return true;
    }
}
