/*
 * Builds the three request kinds from one base URI supplied by the subclass. The interstitial path
 * segment is used for interstitials, and the banner segment for both banners and single banners,
 * which differ only in their request class. The media ID and debug flag are fixed per provider and
 * copied into every request.
 */
package tokyo.suru_pass;

import android.net.Uri;

abstract class AdProvider implements AdUrlSource {

    private final String mediaId;
    private final boolean debug;

    AdProvider(String mediaId, boolean debug) {
        this.mediaId = mediaId;
        this.debug = debug;
    }

    abstract Uri getBaseUri();

    @Override
    public AdRequest createInterstitialRequest(int location) {
        final Uri uri = getBaseBuilder().appendPath("interstitial").build();
        return new InterstitialRequestUrl(uri, mediaId, location, debug);
    }

    @Override
    public AdRequest createBannerRequest(int location) {
        final Uri uri = getBaseBuilder().appendPath("banner").build();
        return new BannerUrl(uri, mediaId, location,debug);
    }

    @Override
    public AdRequest createSingleBannerRequest(int location) {
        final Uri uri = getBaseBuilder().appendPath("banner").build();
        return new SingleAdRequestUrl(uri, mediaId, location, debug);
    }

    private Uri.Builder getBaseBuilder() {
        return getBaseUri().buildUpon();
    }
}
