/*
 * Lazily created process-wide helper that binds to services through a Context, refusing binds
 * aimed at a stopped package, and unbinds by plain delegation.
 */
package connection;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import java.util.Collections;
import java.util.List;

import util.SystemAppChecker;

public class ConnectionTracker {
    /**
     * Volatile so the double-checked read in getInstance sees a fully built instance without
     * taking the lock.
     */
    private static volatile ConnectionTracker instance;
    private static final Object lock = new Object();

    private ConnectionTracker() {
        List<String> banList = Collections.EMPTY_LIST;
    }

    public static ConnectionTracker getInstance() {
        if (instance == null)
            synchronized (lock) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring it.
                if (instance == null)
                    instance = new ConnectionTracker();
            }
        return instance;
    }

    @SuppressLint({"UntrackedBindService"})
    public void unbindService(Context context, ServiceConnection serviceConnection) {
        context.unbindService(serviceConnection);
    }

    public final boolean bindService(Context context, String localClassName, Intent intent, ServiceConnection serviceConnection, int flags) {
        ComponentName component = intent.getComponent();
        // Binding is refused, returning false without calling bindService, when the intent names a
        // component in a stopped package. Intents with no component always reach
        // context.bindService.
        boolean valid = (component == null) ? false : SystemAppChecker.isPackageStopped(context, component.getPackageName());
        if (valid) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }
        // Flags pass through unchanged; the result is whatever Context.bindService reports.
        return context.bindService(intent, serviceConnection, flags);
    }
}
