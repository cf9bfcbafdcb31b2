/*
 * Default advertising info until a real one is set: no ID, and tracking not limited.
 */
package tokyo.suru_pass;

final class NoAdvertisingId implements AdvertisingInfo {

    @Override
    public String getAdvertisingId() {
        return "";
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        return false;
    }
}
