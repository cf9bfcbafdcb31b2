/*
 * Keeps two views so one ad can preload while the other is shown; second always carries the
 * pending request. Once second has finished loading or failed, getWebView swaps the two, restarts
 * the old first with the same request, and returns first. Before the first swap, first has no
 * request and is not ready.
 */
package tokyo.suru_pass;

import android.content.Context;

/**
 * プリロード用のAdWebViewを管理するためのクラスです。
 */
final class AdWebViewPool {

    private AdWebView first;
    private AdWebView second;
    private final AdRequest request;

    AdWebViewPool(Context context, AdRequest request, AdEventListener listener) {
        this.request = request;
        first = new AdWebView(context);
        first.setListener(listener);
        second = new AdWebView(context);
        second.setListener(listener);
        second.setRequest(request);
    }

    AdWebView getWebView() {
        if (!second.isLoadable()) {
            swap();
        }
        return first;
    }

    private synchronized void swap() {
        final AdWebView t = first;
        first = second;
        second = t;
        second.setRequest(request);
    }
}
