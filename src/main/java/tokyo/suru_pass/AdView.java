/*
 * Hosts one ad in a WebView and decides when it may load. A request must be set, the advertising
 * ID lookup started in the constructor must have reported (moving state to PREPARED), and the
 * network must be up. setRequest, the ID callback and connectivity changes each retry through
 * tryLoad, so whichever comes last starts the load. The web client then moves state through
 * LOADING to LOADED or FAILED, and focus or connectivity changes call the page's resume or pause
 * script.
 */
package tokyo.suru_pass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;

class AdView extends WebView implements AdvertisingIdListener, ConnectivityListener {

    private final String tag = this.getClass().getSimpleName();
    AdRequest request;
    /**
     * Stays PREPARING until the advertising ID lookup reports back. Loading waits for PREPARED,
     * which a new request returns to once the lookup has reported.
     */
    LoadState state = LoadState.PREPARING;
    private final AdvertisingInfo infoProvider;

    AdEventListener listener;

    @SuppressLint("SetJavaScriptEnabled")
    AdView(Context context) {
        super(context);

        // Passes this view as the callback for the advertising ID lookup.
        infoProvider = new AdvertisingIdFactory().create(context, this);

        getSettings().setJavaScriptEnabled(true);
        // The host layout shows behind the ad.
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new AdWebClient(this));

        // The monitor holds listeners in a weak map, so this registration does not keep the view
        // alive.
        ConnectivityMonitor.getInstance(context).addListener(this);
    }

    /**
     * 読み込みが完了も失敗もしていないとき{@code true}を返します。
     */
    boolean isLoadable() {
        return state != LoadState.LOADED && state != LoadState.FAILED;
    }

    /**
     * 広告の取得ロケーションを変えます。
     *
     * @param request 広告のURL
     */
    void setRequest(AdRequest request) {
        this.request = request;
        // While still PREPARING the lookup has not reported, so the state is left for
        // onAdvertisingIdReady to advance; after a load, LOADED or FAILED resets to PREPARED so
        // the new request can load.
        if (state != LoadState.PREPARING) { state = LoadState.PREPARED; }
        tryLoad();
    }

    /**
     * AdvertisingIdと広告取得URLが準備したかつオンラインのとき、広告を読み込みます。
     */
    private synchronized void tryLoad() {
        // Synchronized because the shown ID fetcher calls back on its pool thread while the other
        // callers run on the UI thread.
        if (request != null && state == LoadState.PREPARED && isNetworkAvailable()) {
            // The request reads the advertising ID from this provider only when its URL is built.
            request.setInfoProvider(infoProvider);
            // LoadUrlTask builds the URL and calls loadUrl; it is handed to MainThreadRunner
            // rather than run on this thread.
            new MainThreadRunner(new LoadUrlTask(this));
        }
    }

    /**
     * 接続状態を取得します。
     *
     * @return 接続できているとき{@code true}
     */
    private boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(getContext());
    }

    /**
     * 広告を表示できる状態かどうかを返します。
     */
    private boolean isReadyToShow() {
        // Showing needs a loaded page, a network and window focus; if any is missing, the ad is
        // paused.
        return state == LoadState.LOADED && isNetworkAvailable() && hasWindowFocus();
    }

    /**
     * 画面幅を指定します。
     * 数値はdpxで、画面の密度ごとにpxに変換されます。
     *
     * @param width 画面幅
     */
    final void setWidthDp(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Requires layout params to be set already, as each subclass constructor does.
        params.width = dpToPx(width);
        setLayoutParams(params);
    }

    /**
     * 画面の高さを指定します。
     * 数値はdpxで、画面の密度ごとにpxに変換されます。
     *
     * @param height 画面の高さ
     */
    final void setHeightDp(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = dpToPx(height);
        setLayoutParams(params);
    }

    /**
     * 画面の密度に合わせてdpからpxに変換します。
     *
     * @param dp 変換するサイズ
     * @return dpからpxに変換されたサイズ
     */
    final int dpToPx(int dp) {
        // The cast truncates, e.g. 50dp at density 1.5 gives 75px, and 57dp at 1.5 gives 85px
        // (85.5 cut down).
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (isReadyToShow()) { resumeAd(); } else { pauseAd(); }
    }

    @Override
    public void onConnectivityChanged(boolean isOnline) {
        // Coming online retries a load that was waiting only for the network.
        tryLoad();
        if (isReadyToShow()) { resumeAd(); } else { pauseAd(); }
    }

    @Override
    public void onAdvertisingIdReady(AdvertisingInfo info) {
        // Together with the check in setRequest, this lets a request that arrived before the
        // lookup reported load now.
        state = LoadState.PREPARED;
        tryLoad();
    }

    void resumeAd() {
        // Calls a resume() function the loaded ad page is expected to define.
        loadUrl("javascript:resume();");
    }

    void pauseAd() {
        loadUrl("javascript:pause();");
    }

    AdEventListener getListener() {
        return listener;
    }

    void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    final void notifyLoaded() {
        if (listener != null) { listener.onAdLoaded(); }
    }

    final void notifyFailed() {
        if (listener != null) { listener.onAdFailedToLoad(); }
    }

    final void notifyClicked() {
        if (listener != null) { listener.onAdClicked(); }
    }

    final void notifyOpened() {
        if (listener != null) { listener.onAdOpened(); }
    }

    final void notifyLeftApplication() {
        if(listener != null) { listener.onAdLeftApplication(); }
    }
}
