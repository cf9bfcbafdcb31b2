/*
 * Caches the host app's version name in a single instance that initialize must fill before
 * getInstance is used; getInstance throws IllegalStateException otherwise. initialize runs only
 * once successfully. If the package lookup fails it leaves the flag unset, so a later call can
 * retry.
 */
package tokyo.suru_pass;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();
    private static boolean initialized = false;

    private String versionName = "";

    private AppInfo() {
    }

    static AppInfo getInstance() {
        if (!initialized) {
            throw new IllegalStateException(INSTANCE.getClass().getSimpleName() + " not initialized.");
        }
        return INSTANCE;
    }

    String getVersionName() { return versionName; }

    // Context#getPackageManager()#getPackageInfo()
    static synchronized void initialize(Context context) {
        if (initialized) return;
        final String packageName = context.getPackageName();
        try {
            final PackageManager manager = context.getPackageManager();
            final PackageInfo info = manager.getPackageInfo(packageName, 0);
            INSTANCE.versionName = info.versionName;
            initialized = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
