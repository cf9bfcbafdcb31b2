package tokyo.suru_pass;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 広告の配信サービスを管理するクラスです。
 */
public final class AdContext {

    /**
     * Height in dp. The AdMob banner adapter rejects any requested AdSize whose height is not this
     * value.
     */
    public static final int BANNER_HEIGHT = 50;
    /**
     * Icon size in dp. IconView converts it to pixels at the screen density.
     */
    public static final int ICON_WIDTH = 57;
    public static final int ICON_HEIGHT = 57;

    private final AdUrlSource provider;
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * {@link AdContext}を生成します。
     *
     * @param context {@link android.app.Application}のコンテキストを与えます。
     * @param id {@link AdContext#AdContext(Context, String, boolean)}を参照してください。
     */
    public AdContext(Context context, String id) { this(context, id, false); }

    /**
     * {@link AdContext}を生成します。
     *
     * @param context {@link android.app.Activity}のコンテキストを与えます。
     * @param id 広告取得用のID
     * @param debug {@code true}の場合、デバッグモードで動作します。
     */
    public AdContext(Context context, String id, boolean debug) {
        this(context, new AdSourceFactory().createSource(id, debug));
    }

    /**
     * Field initializers run before this body, so mainHandler already exists when runOnMainThread
     * falls back to it. AppInfo initialization is only queued here. Interstitial URLs read
     * AppInfo, which throws until the queued task has run.
     */
    AdContext(Context context, AdUrlSource provider) {
        runOnMainThread(context, new ContextInitializer(this, context));
        this.provider = provider;
    }

    /**
     * ロケーションIDを使用し、インタースティシャル広告{@link Interstitial}を生成します。生成した{@link Interstitial}は{@link Interstitial#show()}にて表示ください。
     *
     * @param context {@link android.app.Application}のコンテキストを与えます。
     * @param location ロケーションID
     * @return {@link Interstitial}を、提供されたロケーションIDを持ち生成して返します。
     */
    public Interstitial createInterstitial(Context context, int location) {
        return createInterstitialAd(context, location, null /* listener */);
    }

    /**
     * ロケーションIDを使用し、バナー広告{@link View}を生成します。
     *
     * @param context {@link android.app.Application}のコンテキストを与えます。
     * @param location ロケーションID
     * @return {@link View}を、提供されたロケーションIDのバナー広告を表示するように生成して返します。
     */
    public View createBanner(Context context, int location) {
        return createBannerView(context, location, null /* listener */);
    }

    /**
     * ロケーションIDを使用し、57x57dpのアイコン広告を生成します。
     *
     * @param context {@link android.app.Application}のコンテキストを与えます。
     * @param location ロケーションID
     * @return {@link View}を、提供されたロケーションIDのアイコン広告を表示するように生成して返します。
     */
    public View createIcon(Context context, int location) {
        // Icons use the single-ad banner request, not the plain banner request.
        AdView view = new IconView(context);
        view.setRequest(provider.createSingleBannerRequest(location));
        return view;
    }

    /**
     * An Activity runs the task at once when already on its UI thread. Any other context always
     * posts it to the main looper, so it runs later.
     */
    private void runOnMainThread(Context context, Runnable runnable) {
        if (context instanceof Activity) { ((Activity) context).runOnUiThread(runnable); return; }
        mainHandler.post(runnable);
    }

    /**
     * optional listener
     */
    BannerAdView createBannerView(Context context, int location, AdEventListener listener) {
        BannerAdView view = new BannerAdView(context);
        view.setListener(listener);
        view.setRequest(provider.createBannerRequest(location));
        return view;
    }

    /**
     * optional listener
     */
    Interstitial createInterstitialAd(Context context, int location, AdEventListener listener) {
        // Each call builds a new interstitial request for the location.
        return new InterstitialFactory().create(context, getAdRequest(location), listener);
    }

    AdRequest getAdRequest(int location) {
        return provider.createInterstitialRequest(location);
    }
}
