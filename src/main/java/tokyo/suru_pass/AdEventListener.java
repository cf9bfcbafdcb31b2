/*
 * Receives the lifecycle events of one ad: load success or failure, taps, leaving the app, and an
 * interstitial opening or closing.
 */
package tokyo.suru_pass;

interface AdEventListener {

    /**
     * 広告のロードが完了しました。
     */
    void onAdLoaded();

    /**
     * 広告のロードが失敗しました。
     */
    void onAdFailedToLoad();

    /**
     * 広告をタップしました。
     */
    void onAdClicked();

    /**
     * 広告のタップによりアプリを離れたときに呼ばれます。
     */
    void onAdLeftApplication();

    /**
     * Interstitialを表示するときに呼ばれます。
     */
    void onAdOpened();

    /**
     * Interstitialを終了したときに呼ばれます。
     */
    void onAdClosed();
}
