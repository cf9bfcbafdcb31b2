/*
 * Creates an InterstitialAd from the context, request and listener and returns it as an
 * Interstitial.
 */
package tokyo.suru_pass;

import android.content.Context;

final class InterstitialFactory {

    Interstitial create(Context context, AdRequest request, AdEventListener listener) {
        return new InterstitialAd(context, request, listener);
    }
}
