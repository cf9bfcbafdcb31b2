/*
 * Creates an AdvertisingIdFetcher for the context and listener and returns it as the
 * AdvertisingInfo.
 */
package tokyo.suru_pass;

import android.content.Context;

final class AdvertisingIdFactory {

    AdvertisingInfo create(Context context, AdvertisingIdListener listener) {
        return new AdvertisingIdFetcher(context, listener);
    }
}
