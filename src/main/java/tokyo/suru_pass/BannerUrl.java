/*
 * Banner request URL that adds nothing of its own: the base URI, media ID, location and debug flag
 * all go to AdRequestUrl.
 */
package tokyo.suru_pass;

import android.net.Uri;

/**
 * Plain banner request, with only the common parameters.
 */
final class BannerUrl extends AdRequestUrl {

    BannerUrl(Uri baseUri, String mediaId, int location, boolean debug) {
        super(baseUri, mediaId, location, debug);
    }
}
