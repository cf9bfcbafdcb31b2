/*
 * Shows an interstitial from a two-view preload pool; show does nothing when the current view has
 * not yet received its ready size message.
 */
package tokyo.suru_pass;

import android.content.Context;

final class InterstitialAd implements Interstitial {

    private final AdWebViewPool pool;
    private final Context context;

    InterstitialAd(Context context, AdRequest request, AdEventListener listener) {
        this.context = context;
        pool = new AdWebViewPool(context, request, listener);
    }

    @Override
    public void show() {
        final AdWebView webView = pool.getWebView();
        if (!webView.isReady()) {
            return;
        }
        new InterstitialDialog(context, webView).show();
    }
}
