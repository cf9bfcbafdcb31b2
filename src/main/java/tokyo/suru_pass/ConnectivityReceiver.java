/*
 * On each connectivity broadcast, checks the network once and passes the result to every listener
 * currently in the monitor's weak map.
 */
package tokyo.suru_pass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

final class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final boolean connected = NetworkUtil.isNetworkAvailable(context);
        final Iterator<ConnectivityListener> it = ConnectivityMonitor.listeners.keySet().iterator();
        while(it.hasNext()) {
            it.next().onConnectivityChanged(connected);
        }
    }
}
