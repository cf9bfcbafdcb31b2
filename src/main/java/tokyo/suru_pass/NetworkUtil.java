/*
 * Reports whether the device has an active network that is connected, using ConnectivityManager.
 */
package tokyo.suru_pass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class NetworkUtil {

    private NetworkUtil() {
    }

    static boolean isNetworkAvailable(Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; a network that exists but is
        // still connecting also counts as offline.
        return info != null && info.isConnected();
    }
}
