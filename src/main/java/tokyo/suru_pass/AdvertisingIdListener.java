/*
 * Because the call arrives on the lookup's thread, implementations that touch views must move that
 * work to the main thread.
 */
package tokyo.suru_pass;

interface AdvertisingIdListener {

    /**
     * Called once the lookup has finished, whether or not it succeeded, on the lookup's thread.
     */
    void onAdvertisingIdReady(AdvertisingInfo info);
}
