package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/**
 * The camera access that CameraWrapper puts over the system CameraManager, and the wrapper that
 * moves availability callbacks onto the caller's executor.
 */
public final class CameraApi {
    private CameraApi() {
    }

    public interface CameraDelegate {
        void addAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback);

        void removeAvailabilityCallback(CameraManager.AvailabilityCallback callback);

        CameraManager getCameraManager();

        void openCameraDevice(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessException;
    }

    /**
     * Registered with the CameraManager in place of the caller's callback; each event is passed
     * on through the executor.
     */
    static final class AvailabilityWrapper extends CameraManager.AvailabilityCallback {
        private final Executor executor;
        private final CameraManager.AvailabilityCallback callback;

        AvailabilityWrapper(Executor executor, CameraManager.AvailabilityCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onCameraAvailable(final String cameraId) {
            executor.execute(() -> callback.onCameraAvailable(cameraId));
        }

        @Override
        public void onCameraUnavailable(final String cameraId) {
            executor.execute(() -> callback.onCameraUnavailable(cameraId));
        }
    }
}
