package camera;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

/**
 * Opens camera devices for CameraWrapper; the device's state callbacks reach the caller through
 * its executor.
 */
public final class CameraDeviceOpener {
    private CameraDeviceOpener() {
    }

    static final class StateCallbackWrapper extends CameraDevice.StateCallback {
        private final Executor executor;
        private final CameraDevice.StateCallback callback;

        StateCallbackWrapper(Executor executor, CameraDevice.StateCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onOpened(final CameraDevice camera) {
            executor.execute(() -> callback.onOpened(camera));
        }

        @Override
        public void onDisconnected(final CameraDevice camera) {
            executor.execute(() -> callback.onDisconnected(camera));
        }

        @Override
        public void onError(final CameraDevice camera, final int error) {
            executor.execute(() -> callback.onError(camera, error));
        }

        @Override
        public void onClosed(final CameraDevice camera) {
            executor.execute(() -> callback.onClosed(camera));
        }
    }
}
