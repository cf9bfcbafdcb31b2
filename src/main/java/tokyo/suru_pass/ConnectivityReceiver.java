package tokyo.suru_pass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.Set;

final class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Availability is read once, and that same value goes to every listener.
        final boolean connected = NetworkUtil.isNetworkAvailable(context);
        Set set = ConnectivityMonitor.listeners.keySet();
        final Iterator it = set.iterator();
        while(it.hasNext()) {
            ConnectivityListener listener = (ConnectivityListener) it.next();
            listener.onConnectivityChanged(connected);
        }
    }
}
