/*
 * Adapts the SDK's interstitial to the Google Mobile Ads custom-event interstitial interface.
 * requestInterstitialAd validates the "id/location" server parameter, then starts loading one
 * AdWebView whose events come back to this object and are forwarded to the saved mediation
 * listener. showInterstitial later puts that same view in an InterstitialDialog. The dialog reads
 * the view's listener, so its open and close events also flow through here.
 */
package tokyo.suru_pass;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * AdMobのMediationを使用してインタースティシャル(全画面)広告を表示するためのクラスです。
 */
public class AdMobMediationInterstitial implements CustomEventInterstitial, AdEventListener {

    /**
     * Kept from the request because showInterstitial receives no context.
     */
    private Context context;
    private AdContext adContext;
    private AdWebView webView;
    private CustomEventInterstitialListener listener;

    @Override
    public void onDestroy() {
        // Null when the request was rejected or the adapter was already destroyed.
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParam, MediationAdRequest mediationAdRequest, Bundle customEventData) {
        this.context = context;
        this.listener = listener;
        AdSpec spec = new AdSpec(serverParam);
        if (!spec.isValid()) {
            logInvalidParameter(serverParam);
            return;
        }
        adContext = new AdContext(context, spec.getAdId(), AdMobMediation.isDebugMode());
        // A single view rather than the pool InterstitialAd uses, so each mediation request loads
        // its own ad.
        webView = new AdWebView(context);
        webView.setListener(this);
        webView.setRequest(adContext.getAdRequest(spec.getLocation()));
    }

    private void logInvalidParameter(String serverParam) {
        Log.d(this.getClass().getSimpleName(), "Invalid parameter. " + serverParam);
        onAdFailedToLoad();
    }

    @Override
    public void showInterstitial() {
        // The dialog registers itself as the view's close listener and reports opening through
        // this adapter once created.
        new InterstitialDialog(context, webView).show();
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad() {
        listener.onAdFailedToLoad(2);
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdLeftApplication() {
        listener.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        listener.onAdOpened();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }
}
