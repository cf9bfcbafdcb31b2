package tokyo.suru_pass;

import android.webkit.WebView;

class NotifyWebViewClient extends AdWebClient {

    final AdWebView owner;

    NotifyWebViewClient(AdWebView adWebView) {
        super(adWebView);
        owner = adWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("notify://size/")) {
            NotifyMessage message = new NotifyMessage(url.substring("notify://size/".length()));
            owner.updateReady(message.isReady());
            owner.applySize(message);
        } else if (url.startsWith("notify://close/")) {
            owner.notifyClosed();
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Returning true keeps notify URLs from being loaded by the WebView.
        return true;
    }
}
