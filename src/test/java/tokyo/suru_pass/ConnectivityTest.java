/*
 * Checks that a banner created while offline holds back its load until the network returns. It
 * then checks that, once the banner is shown and focused, its page is paused when the network
 * drops and resumed when it comes back. Network state is set through ShadowConnectivityManager and
 * announced with CONNECTIVITY_ACTION broadcasts, which the monitor registered for the first view
 * receives.
 */
package tokyo.suru_pass;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tokyo.suru_pass.Pages.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * The one test of its class: ConnectivityMonitor registers its receiver once a JVM, with the first
 * view's application, and surefire gives each test class a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    @Test
    public void loadWaitsForTheNetworkAndThePageRunsOnlyWhileOnline() throws Exception {
        final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        final Activity activity = controller.get();
        final ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        final ShadowConnectivityManager network = shadowOf(manager);
        // Keeps the default connected info so it can be restored; setting null makes NetworkUtil
        // report offline.
        final NetworkInfo online = manager.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);

        final AdView banner = (AdView) new AdContext(activity, "media1").createBanner(activity, 3);
        // Waiting for the lookup first shows that the null URL comes from the missing network, not
        // from the lookup still running.
        awaitLookup(banner);
        assertNull(shadowOf(banner).getLastLoadedUrl());

        network.setActiveNetworkInfo(online);
        // Going online and broadcasting the change is what starts the held-back load.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        awaitLoad(banner, BASE + "banner?");

        activity.setContentView(banner);
        finish(banner, null);
        // The view is placed in the activity and given window focus before the pause and resume
        // checks.
        controller.windowFocusChanged(true);
        assertTrue(banner.hasWindowFocus());
        network.setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper, so it is idled before the URL is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:pause();", shadowOf(banner).getLastLoadedUrl());

        network.setActiveNetworkInfo(online);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:resume();", shadowOf(banner).getLastLoadedUrl());
    }
}
