/*
 * Interstitial request URL that adds the device orientation and the host app's version to the base
 * parameters.
 */
package tokyo.suru_pass;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;

final class InterstitialRequestUrl extends AdRequestUrl {

    InterstitialRequestUrl(Uri baseUri, String mediaId, int location, boolean debug) {
        super(baseUri, mediaId, location, debug);
    }

    @Override
    Uri.Builder createBuilder() {
        final String landscape = isLandscape() ? "1" : "0";
        final String appVersion = getAppVersion();   // Context#getPackageManager()#getPackageInfo()
        return super.createBuilder()
                .appendQueryParameter("_landscape", landscape)  // 横画面
                .appendQueryParameter("_appversion", appVersion);
    }

    private boolean isLandscape() {
        // Reads the system configuration rather than an activity's, e.g. landscape gives
        // _landscape=1.
        final int orientation = Resources.getSystem().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private String getAppVersion() {
        // Throws IllegalStateException if AppInfo has not been initialized yet.
        return AppInfo.getInstance().getVersionName();
    }
}
