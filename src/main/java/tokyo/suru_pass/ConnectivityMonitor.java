/*
 * On the first getInstance call, registers one connectivity broadcast receiver on the application
 * context, so it outlives any single activity. Views to notify are kept in a weak map that the
 * receiver reads directly, so collected views drop out by themselves.
 */
package tokyo.suru_pass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.WeakHashMap;

/**
 * 通信状態の変化を通知するためのクラスです。
 */
final class ConnectivityMonitor {

    private static final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    static final WeakHashMap<ConnectivityListener, Object> listeners = new WeakHashMap<ConnectivityListener, Object>();

    private static final ConnectivityMonitor INSTANCE = new ConnectivityMonitor();
    private static boolean registered = false;
    private static final BroadcastReceiver receiver = new ConnectivityReceiver();

    private ConnectivityMonitor() {
    }

    private static synchronized void register(Context context) {
        if (registered) { return; }
        Context app = context.getApplicationContext();
        app.registerReceiver(receiver, filter);
        registered = true;
    }

    static ConnectivityMonitor getInstance(Context context) {
        register(context);
        return INSTANCE;
    }

    void addListener(ConnectivityListener listener) {
        // Map values are unused; only the weak keys matter.
        listeners.put(listener, null);
    }
}
