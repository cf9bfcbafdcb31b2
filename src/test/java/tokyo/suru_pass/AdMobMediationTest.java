/*
 * Robolectric tests of the AdMob custom-event adapters, with Pages.Recorder acting as AdMob's
 * listener. A server parameter of the form media/location becomes the request URL, and the adapter
 * forwards the view's events. Lifecycle calls reach the page as JavaScript. Malformed parameters
 * or an unsupported height fail with code 2 and create no view. The debug flag is static,
 * process-wide state, so the After method clears it for the next test.
 */
package tokyo.suru_pass;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tokyo.suru_pass.Pages.*;

import android.app.Application;
import android.app.Dialog;
import android.net.Uri;

import com.google.android.gms.ads.AdSize;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdMobMediationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Recorder recorder = new Recorder();

    @After
    public void debugOff() {
        AdMobMediation.setDebugMode(false);
    }

    @Test
    public void bannerAdapterForwardsTheBannersEvents() throws Exception {
        AdMobMediation.setDebugMode(true);
        final AdMobMediationBanner adapter = new AdMobMediationBanner();
        // media1/3 is split into media ID media1 and location 3; the null request and extras are
        // accepted.
        adapter.requestBannerAd(app, recorder, "media1/3", new AdSize(320, 50), null, null);
        final BannerAdView view = field(adapter, "bannerView");
        final Uri url = Uri.parse(awaitLoad(view, BASE + "banner?"));
        assertEquals("media1", url.getQueryParameter("_media"));
        assertEquals("3", url.getQueryParameter("_loc"));
        assertEquals("1", url.getQueryParameter("_debug"));

        finish(view, null);
        // The adapter hands the banner view itself to onAdLoaded.
        assertSame(view, recorder.loadedView);
        client(view).shouldOverrideUrlLoading(view, "https://example.com/landing");
        assertEquals(asList("loaded", "clicked", "opened", "left"), recorder.events);

        adapter.onPause();
        // onPause and onResume reach the page as calls to its pause() and resume() functions.
        assertEquals("javascript:pause();", shadowOf(view).getLastLoadedUrl());
        adapter.onResume();
        assertEquals("javascript:resume();", shadowOf(view).getLastLoadedUrl());
        adapter.onDestroy();
        assertTrue(shadowOf(view).wasDestroyCalled());
        // A second onDestroy must not throw.
        adapter.onDestroy();
    }

    @Test
    public void bannerAdapterRejectsMalformedParametersAndOtherHeights() throws Exception {
        // Rejected, in order: no slash, a non-numeric location, and three parts.
        for (String param : asList("abc", "abc/x", "a/1/2")) {
            assertRejected(param, new AdSize(320, 50));
        }
        // A valid parameter still fails when the height is 90; 50 is accepted.
        assertRejected("media1/3", new AdSize(320, 90));
    }

    private void assertRejected(String param, AdSize size) throws Exception {
        final Recorder rejected = new Recorder();
        final AdMobMediationBanner adapter = new AdMobMediationBanner();
        adapter.requestBannerAd(app, rejected, param, size, null, null);
        // Expects exactly one failure, with code 2; the param serves as the assertion message.
        assertEquals(param, singletonList("failed 2"), rejected.events);
        assertNull(field(adapter, "bannerView"));
    }

    @Test
    public void interstitialAdapterLoadsShowsAndCloses() throws Exception {
        final AdMobMediationInterstitial adapter = new AdMobMediationInterstitial();
        adapter.requestInterstitialAd(app, recorder, "media1/5", null, null);
        final AdWebView view = field(adapter, "webView");
        final Uri url = Uri.parse(awaitLoad(view, BASE + "interstitial?"));
        assertEquals("media1", url.getQueryParameter("_media"));
        assertEquals("5", url.getQueryParameter("_loc"));
        assertEquals("0", url.getQueryParameter("_debug"));

        finish(view, "300/250/1");
        adapter.showInterstitial();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(dialog.getWindow().getDecorView(), view.getRootView());
        client(view).shouldOverrideUrlLoading(view, "notify://close/");
        assertFalse(dialog.isShowing());
        // The interstitial listener records loaded, opened on show and closed on the close
        // message, with no click.
        assertEquals(asList("loaded", "opened", "closed"), recorder.events);
    }

    @Test
    public void interstitialAdapterRejectsAMalformedParameter() {
        // A non-numeric location fails before any view is made.
        new AdMobMediationInterstitial().requestInterstitialAd(app, recorder, "abc/x", null, null);
        assertEquals(singletonList("failed 2"), recorder.events);
    }
}
