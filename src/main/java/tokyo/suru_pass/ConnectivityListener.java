/*
 * Callback that receives the new online state each time connectivity changes.
 */
package tokyo.suru_pass;

interface ConnectivityListener {

    void onConnectivityChanged(boolean isOnline);
}
