/*
 * Makes one request per location for each ad kind: interstitial, banner or single banner.
 */
package tokyo.suru_pass;

/**
 * ロケーションIDごとの広告取得URLを生成します。
 */
interface AdUrlSource {

    AdRequest createInterstitialRequest(int location);

    AdRequest createBannerRequest(int location);

    AdRequest createSingleBannerRequest(int location);
}
