/*
 * Builds the ad request URL from the base URI plus fixed query parameters, which subclasses extend
 * by overriding createBuilder and calling super. The advertising ID source starts as
 * NoAdvertisingId and is replaced through setInfoProvider before loading. The ID is read when the
 * URL is built, not when the request is created.
 */
package tokyo.suru_pass;

import android.net.Uri;
import android.os.Build;

abstract class AdRequestUrl implements AdRequest {

    private final Uri baseUri;
    private final String mediaId;
    private final int location;
    private final boolean debug;

    private AdvertisingInfo infoProvider = new NoAdvertisingId();

    AdRequestUrl(Uri baseUri, String mediaId, int location, boolean debug) {
        this.baseUri = baseUri;
        this.mediaId = mediaId;
        this.location = location;
        this.debug = debug;
    }

    @Override
    public Uri buildUrl() {
        return createBuilder().build();
    }

    public void setInfoProvider(AdvertisingInfo provider) {
        infoProvider = provider;
    }

    Uri.Builder createBuilder() {
        return baseUri.buildUpon()
                .appendQueryParameter("_media", mediaId)
                .appendQueryParameter("_version", "1.1")
                .appendQueryParameter("_xuniq", getUniqueId())     // AdvertiseId
                .appendQueryParameter("_loc", Integer.toString(location))
                .appendQueryParameter("_model", Build.MODEL)
                .appendQueryParameter("_osversion", Build.VERSION.RELEASE)
                .appendQueryParameter("_debug", debug ? "1" : "0");
    }

    private String getUniqueId() {
        final String xuniq;
        // With limit ad tracking on, _xuniq is still sent, but with an empty value.
        if (infoProvider.isLimitAdTrackingEnabled()) {
            xuniq = "";
        } else {
            xuniq = infoProvider.getAdvertisingId();
        }
        return xuniq;
    }
}
