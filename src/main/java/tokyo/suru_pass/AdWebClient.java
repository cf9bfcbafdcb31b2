package tokyo.suru_pass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView内でリンクがクリックされた場合の処理を実装するクラスです。
 * リンクはWebViewでは表示せず、外部のアプリで開きます。
 */
class AdWebClient extends WebViewClient {

    final AdView adView;

    AdWebClient(AdView adView) {
        this.adView = adView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 表示中と同じURLはWebViewでそのまま読み込む
        if (view.getUrl().equals(url)) {
            return false;
        }

        // Any other navigation counts as a click. Clicked and opened fire before the external app
        // starts, and left-application fires after, only when an app was found for the link.
        notifyCallbacks();

        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The link opens in another app through ACTION_VIEW, never in this WebView.
        try {
            view.getContext().startActivity(intent);
            adView.notifyLeftApplication();
        } catch (ActivityNotFoundException e) {
            // No installed app handles the link, so the user stays in the host app.
        }
        return true;
    }

    private void notifyCallbacks() {
        adView.notifyClicked();
        adView.notifyOpened();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // These states drive isLoadable and isReadyToShow.
        adView.state = LoadState.LOADING;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        adView.state = LoadState.LOADED;
        adView.notifyLoaded();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // FAILED also lets the pool swap in a fresh view.
        adView.state = LoadState.FAILED;
        adView.notifyFailed();
    }
}
