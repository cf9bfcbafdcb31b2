/*
 * Everything runs on the test thread: main-thread work happens only when a helper idles the main
 * looper, and the ad code's background lookup is observed by polling capped at 10 seconds. The
 * page's part is played by calling the view's own WebViewClient directly, so no real page is
 * fetched.
 */
package tokyo.suru_pass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the ad page and AdMob's side for the tests: the page's client calls, a listener that
 * records each event, and a bounded wait for the lookup's thread.
 */
final class Pages {

    /**
     * Prefix of every request URL the tests wait for; banner? or interstitial? follows it.
     */
    static final String BASE = "https://suru-pass.tokyo/";

    /** Runs the main looper until the view has loaded a URL starting with prefix; returns it. */
    static String awaitLoad(WebView view, String prefix) throws InterruptedException {
        // Polls every 5 ms for up to 10 s; idling each round runs posted main-thread work, such as
        // a load started after the lookup.
        final long end = System.currentTimeMillis() + 10_000;
        String url;
        while (((url = shadowOf(view).getLastLoadedUrl()) == null || !url.startsWith(prefix))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Fails, naming the prefix, if time ran out; an older matching URL also passes, which is
        // why callers reset a view with about:blank before waiting for it to load again.
        assertTrue("no load of " + prefix, url != null && url.startsWith(prefix));
        return url;
    }

    /** Waits until the view's advertising ID lookup has reported. */
    static void awaitLookup(AdView view) throws InterruptedException {
        final long end = System.currentTimeMillis() + 10_000;
        // The loop does not idle the looper, so it ends early only if state leaves PREPARING
        // without main-thread work; otherwise it waits the full 10 s, and the idle below then runs
        // whatever the lookup posted.
        while (view.state == LoadState.PREPARING && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static WebViewClient client(WebView view) {
        return shadowOf(view).getWebViewClient();
    }

    /** The page loads and reports the given size and readiness. */
    static void finish(WebView view, String size) {
        final WebViewClient client = client(view);
        final String url = view.getUrl();
        client.onPageStarted(view, url, null);
        // The size message goes between start and finish, so it arrives before onPageFinished; a
        // null size, as for banners, sends none.
        if (size != null) { client.shouldOverrideUrlLoading(view, "notify://size/" + size); }
        client.onPageFinished(view, url);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, so a field declared in a
        // superclass cannot be read this way.
        final Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked, so a wrong type surfaces as a ClassCastException at the caller's
        // assignment.
        return (T) field.get(owner);
    }

    /**
     * Implements all three listener kinds, so one recorder serves AdContext and both adapters;
     * each callback appends a fixed string, with failures also carrying their code, as in "failed
     * 2".
     */
    static final class Recorder implements AdEventListener, CustomEventBannerListener, CustomEventInterstitialListener {
        final List<String> events = new ArrayList<>();
        View loadedView;

        @Override public void onAdLoaded() { events.add("loaded"); }
        /**
         * Only the banner overload keeps the view, for the identity check in the adapter test.
         */
        @Override public void onAdLoaded(View view) { loadedView = view; events.add("loaded"); }
        @Override public void onAdFailedToLoad() { events.add("failed"); }
        @Override public void onAdFailedToLoad(int errorCode) { events.add("failed " + errorCode); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdLeftApplication() { events.add("left"); }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onAdClosed() { events.add("closed"); }
    }
}
