/*
 * Robolectric tests that drive AdContext's banner, icon and interstitial through the helpers in
 * Pages. Each test waits for the view to load its request URL, checks that URL's query parameters
 * and the view's size, then plays page events and checks the recorder's event list or the dialog
 * shown. The interstitial tests read the pool's first and second views by reflection, so they
 * depend on those field names. The last test builds a request straight from AdSourceFactory to
 * check how the advertising ID reaches the URL.
 */
package tokyo.suru_pass;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tokyo.suru_pass.Pages.*;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdContextTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The expected pixel sizes below are dp values times this density, truncated to int.
     */
    private final float density = app.getResources().getDisplayMetrics().density;

    @Test
    public void bannerLoadsAndReportsPageEvents() throws Exception {
        final Recorder recorder = new Recorder();
        final BannerAdView banner = new AdContext(app, "media1").createBannerView(app, 3, recorder);
        final Uri url = Uri.parse(awaitLoad(banner, BASE + "banner?"));
        assertEquals("media1", url.getQueryParameter("_media"));
        assertEquals("1.1", url.getQueryParameter("_version"));
        assertEquals("", url.getQueryParameter("_xuniq"));
        assertEquals("3", url.getQueryParameter("_loc"));
        assertEquals("0", url.getQueryParameter("_debug"));
        assertNotNull(url.getQueryParameter("_model"));
        assertNotNull(url.getQueryParameter("_osversion"));
        assertNull(url.getQueryParameter("_single"));
        assertEquals((int) (50 * density), banner.getLayoutParams().height);
        // The banner is 50 dp high, and its width of -1 is LayoutParams.MATCH_PARENT.
        assertEquals(-1, banner.getLayoutParams().width);

        // A null size plays page start and finish with no size message, which is enough for the
        // banner to report loaded.
        finish(banner, null);
        // The client takes over an http link (returns true) and opens it as an ACTION_VIEW intent,
        // so the recorder gets clicked, opened and left.
        assertTrue(client(banner).shouldOverrideUrlLoading(banner, "https://example.com/landing"));
        final Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/landing", started.getDataString());
        // With this set, Robolectric makes startActivity throw for intents that no activity
        // resolves, so the nohandler link records clicked and opened but not left.
        shadowOf(app).checkActivities(true);
        assertTrue(client(banner).shouldOverrideUrlLoading(banner, "nohandler://landing"));
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the error produces the final failed event.
        client(banner).onReceivedError(banner, -2, "offline", url.toString());
        assertEquals(asList("loaded", "clicked", "opened", "left", "clicked", "opened", "failed"), recorder.events);
    }

    @Test
    public void iconIsSquareAndAsksForOneAd() throws Exception {
        final View icon = new AdContext(app, "media1").createIcon(app, 4);
        final Uri url = Uri.parse(awaitLoad((AdView) icon, BASE + "banner?"));
        // The icon asks for a single ad with _single=1, which the banner request leaves out, and
        // it is 57 dp square.
        assertEquals("1", url.getQueryParameter("_single"));
        assertEquals("4", url.getQueryParameter("_loc"));
        assertEquals((int) (57 * density), icon.getLayoutParams().width);
        assertEquals((int) (57 * density), icon.getLayoutParams().height);
    }

    @Test
    public void interstitialShowsPreloadedAdOnceReadyThenTheNextOne() throws Exception {
        // The three-argument AdContext turns debug on, so the URL carries _debug=1.
        final Interstitial interstitial = new AdContext(app, "media1", true).createInterstitial(app, 5);
        final AdWebViewPool pool = field(interstitial, "pool");
        // The pool's second view is the one loading the ad that show will use next.
        final AdWebView a = field(pool, "second");
        final Uri url = Uri.parse(awaitLoad(a, BASE + "interstitial?"));
        assertEquals("1", url.getQueryParameter("_debug"));
        assertEquals("0", url.getQueryParameter("_landscape"));
        assertNotNull(url.getQueryParameter("_appversion"));

        interstitial.show();
        // The ad is not ready yet, so show opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // The size message 300/250/1 marks the ad ready at 300 by 250 dp, the size checked after
        // show.
        finish(a, "300/250/1");
        interstitial.show();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The shown view sits inside the dialog's window.
        assertSame(dialog.getWindow().getDecorView(), a.getRootView());
        assertEquals((int) (300 * density), a.getLayoutParams().width);
        assertEquals((int) (250 * density), a.getLayoutParams().height);
        // Meanwhile the pool's other view loads the next ad.
        final AdWebView b = field(pool, "second");
        assertNotSame(a, b);
        awaitLoad(b, BASE + "interstitial?");

        // The page's close message dismisses the dialog.
        client(a).shouldOverrideUrlLoading(a, "notify://close/");
        assertFalse(dialog.isShowing());

        // Resets the last loaded URL, so the final awaitLoad can pass only on a fresh interstitial
        // load, not on the earlier one.
        a.loadUrl("about:blank");
        finish(b, "320/480/1");
        interstitial.show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertSame(ShadowDialog.getLatestDialog().getWindow().getDecorView(), b.getRootView());
        // The ad shown first loads afresh, for the show after this one.
        awaitLoad(a, BASE + "interstitial?");
    }

    @Test
    public void failedInterstitialIsNeverShownAndIsSwappedOut() throws Exception {
        final Interstitial interstitial = new AdContext(app, "media1").createInterstitial(app, 5);
        final AdWebViewPool pool = field(interstitial, "pool");
        final AdWebView failing = field(pool, "second");
        final AdWebView other = field(pool, "first");
        awaitLoad(failing, BASE + "interstitial?");
        // Only the second view fails; the first is left untouched.
        client(failing).onReceivedError(failing, -2, "offline", failing.getUrl());

        interstitial.show();
        assertNull(ShadowDialog.getLatestDialog());
        // Show drops the failed view, moves the other one into the second slot, and that view then
        // loads.
        assertSame(other, field(pool, "second"));
        awaitLoad(other, BASE + "interstitial?");
    }

    @Test
    public void advertisingIdGoesIntoTheRequestUnlessTrackingIsLimited() {
        final AdRequest request = new AdSourceFactory().createSource("media1", false).createBannerRequest(1);
        request.setInfoProvider(info("ad-id-1", false));
        assertEquals("ad-id-1", request.buildUrl().getQueryParameter("_xuniq"));
        // Limited tracking leaves _xuniq present but empty, rather than dropping it.
        request.setInfoProvider(info("ad-id-1", true));
        assertEquals("", request.buildUrl().getQueryParameter("_xuniq"));
    }

    private static AdvertisingInfo info(String id, boolean limited) {
        return new AdvertisingInfo() {
            @Override public String getAdvertisingId() { return id; }
            @Override public boolean isLimitAdTrackingEnabled() { return limited; }
        };
    }
}
