// Stand-in for the AdMob SDK, which no registry here serves: only what the adapters call.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdClicked();

    void onAdLeftApplication();

    void onAdOpened();

    void onAdClosed();
}
