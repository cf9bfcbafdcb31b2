/*
 * Banner request URL marked with _single=1 and otherwise the same parameters as every request;
 * icon ads use it.
 */
package tokyo.suru_pass;

import android.net.Uri;

final class SingleAdRequestUrl extends AdRequestUrl {

    SingleAdRequestUrl(Uri baseUri, String mediaId, int location, boolean debug) {
        super(baseUri, mediaId, location, debug);
    }

    @Override
    Uri.Builder createBuilder() {
        return super.createBuilder().appendQueryParameter("_single", "1");
    }
}
