package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own facts that key its local stores: the package name and the time this install was
 * made. Both stay the same across launches and updates of one install.
 */
public final class AppInfoProvider {
    private final Context context;

    private AppInfoProvider(Context context) {
        this.context = context;
    }

    public static AppInfoProvider from(Context context) {
        return new AppInfoProvider(context);
    }

    public String getFirstKey() {
        return context.getPackageName();
    }

    /**
     * The first install time in milliseconds, as text; "" when the package cannot be read.
     */
    public String getSecondKey() {
        try {
            return String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
