/*
 * Adapts the SDK's banner to the Google Mobile Ads custom-event banner interface. requestBannerAd
 * parses the server parameter and reports a load failure for bad input. Otherwise it builds an
 * AdContext and a BannerAdView that reports back to this object. Each AdEventListener callback
 * then forwards to the mediation listener saved during the request, and pause, resume and destroy
 * pass straight to the banner view.
 */
package tokyo.suru_pass;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * AdMobのMediationを使用してバナー広告を表示するためのクラスです。
 */
public class AdMobMediationBanner implements CustomEventBanner, AdEventListener {

    private AdContext adContext;
    private BannerAdView bannerView;
    private CustomEventBannerListener listener;

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = null;
    }

    @Override
    public void onPause() {
        bannerView.pauseAd();
    }

    @Override
    public void onResume() {
        bannerView.resumeAd();
    }

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParam, AdSize size, MediationAdRequest mediationAdRequest, Bundle customEventData) {
        // Stored before validation so the failure paths below can report through it.
        this.listener = listener;
        // The parameter is read as "id/location", e.g. "abc/3" gives ad ID abc and location 3.
        AdSpec spec = new AdSpec(serverParam);
        if (!spec.isValid()) {
            logInvalidParameter(serverParam);
            return;
        }

        // Only the 50dp banner height is accepted; width is not checked, since the banner view
        // fills its parent's width.
        if (size.getHeight() != AdContext.BANNER_HEIGHT) {
            logInvalidSize(size);
            return;
        }

        adContext = new AdContext(context, spec.getAdId(), AdMobMediation.isDebugMode());
        // Passing this as listener routes the view's load, tap and open events into the forwarding
        // methods below.
        bannerView = adContext.createBannerView(context, spec.getLocation(), this);
    }

    private void logInvalidParameter(String serverParam) {
        Log.d(this.getClass().getSimpleName(), "Invalid parameter. " + serverParam);
        onAdFailedToLoad();
    }

    private void logInvalidSize(AdSize size) {
        Log.d(this.getClass().getSimpleName(), "Invalid AdSize. " + size.getWidth() + "x" + size.getHeight());
        onAdFailedToLoad();
    }

    @Override
    public void onAdLoaded() {
        // Hands the loaded WebView itself to mediation as the banner to display.
        listener.onAdLoaded(bannerView);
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
