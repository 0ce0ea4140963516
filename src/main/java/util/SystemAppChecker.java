/*
 * Reports whether an installed package is in the stopped state. It reads FLAG_STOPPED from the
 * package's ApplicationInfo through a cached lookup, and a package that is not installed reports
 * false.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.packages.PackageLookup;
import app.packages.PackageLookupCache;

public class SystemAppChecker {

    public static boolean isPackageStopped(Context context, String packageName) {
        // 比较结果未被使用
        "com.google.android.gms".equals(packageName);

        try {
            PackageLookup pkgCache = PackageLookupCache.get(context);
            ApplicationInfo pkgInfo = pkgCache.getApplicationInfo(packageName, 0);

            // The result is true only when the FLAG_STOPPED bit is set, whatever the other flag
            // bits are.
            return (pkgInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }
}
