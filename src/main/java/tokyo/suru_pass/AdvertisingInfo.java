/*
 * The advertising ID, and whether the user limits ad tracking; when tracking is limited, requests
 * leave _xuniq empty.
 */
package tokyo.suru_pass;

interface AdvertisingInfo {

    String getAdvertisingId();

    boolean isLimitAdTrackingEnabled();
}
