/*
 * Routes camera availability listening and camera opening through a CameraManager, wrapping each
 * caller callback so it runs on a caller-chosen Executor while the platform posts to the
 * registry's Handler. A CallbackRegistry, built by create, holds that Handler and a map from each
 * availability callback to its wrapper, so remove can find the wrapper that add registered. The
 * map is shared by add and remove and guarded by synchronizing on it.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import support.NullChecks;

class CameraWrapper implements CameraApi.CameraDelegate {
    final CameraManager cameraManager;

    /**
     * Typed as Object but cast to CallbackRegistry on every use, so passing anything else to the
     * constructor fails with ClassCastException at the first call.
     */
    final Object registry;

    CameraWrapper(Context context, Object registry) {
        this.cameraManager = (CameraManager)context.getSystemService("camera");
        this.registry = registry;
    }

    static CameraWrapper create(Context context, Handler handler) {
        return new CameraWrapper(context, new CallbackRegistry(handler));
    }

    @Override
    public void addAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback) {
        if (executor == null)
            throw new IllegalArgumentException("executor was null");
        // A null callback skips the map and leaves wrapper null, which is then handed to the
        // platform as is.
        CameraApi.AvailabilityWrapper wrapper = null;
        CallbackRegistry callbackRegistry = (CallbackRegistry)this.registry;
        if (callback != null)
            // Reuse the wrapper already registered for this callback, if any
            synchronized (callbackRegistry.callbacks) {
                wrapper = callbackRegistry.callbacks.get(callback);
                // A callback added twice keeps its first wrapper, so the executor from the first
                // call stays in effect.
                if (wrapper == null) {
                    wrapper = new CameraApi.AvailabilityWrapper(executor, callback);
                    callbackRegistry.callbacks.put(callback, wrapper);
                }
            }
        this.cameraManager.registerAvailabilityCallback(wrapper, callbackRegistry.handler);
    }

    @Override
    public void removeAvailabilityCallback(CameraManager.AvailabilityCallback callback) {
        CameraApi.AvailabilityWrapper wrapper = null;
        if (callback != null) {
            CallbackRegistry callbackRegistry = (CallbackRegistry)this.registry;
            synchronized (callbackRegistry.callbacks) {
                // Removing drops the map entry; an unknown or null callback yields a null wrapper
                // for unregister.
                wrapper = callbackRegistry.callbacks.remove(callback);
            }
        }
        this.cameraManager.unregisterAvailabilityCallback(wrapper);
    }

    @Override
    public CameraManager getCameraManager() { return this.cameraManager; }

    @Override
    public void openCameraDevice(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessException {
        NullChecks.checkNotNull(executor);
        NullChecks.checkNotNull(callback);
        CameraDeviceOpener.StateCallbackWrapper stateCallbackWrapper = new CameraDeviceOpener.StateCallbackWrapper(executor, callback);
        CallbackRegistry callbackRegistry = (CallbackRegistry)this.registry;
        this.cameraManager.openCamera(cameraId, stateCallbackWrapper, callbackRegistry.handler);
    }

    static final class CallbackRegistry {
        final Handler handler;

        final Map<CameraManager.AvailabilityCallback, CameraApi.AvailabilityWrapper> callbacks = new HashMap<>();

        CallbackRegistry(Handler handler) {
            this.handler = handler;
        }
    }
}
