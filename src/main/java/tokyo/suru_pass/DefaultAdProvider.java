/*
 * Gives AdProvider one fixed base URI, under which the tests expect the banner and interstitial
 * request paths.
 */
package tokyo.suru_pass;

import android.net.Uri;

/**
 * 広告配信サーバーのURLを持つ{@link AdProvider}です。
 */
final class DefaultAdProvider extends AdProvider {

    /**
     * Parsed once when the class loads, so getBaseUri returns the same Uri on every call.
     */
    private static final Uri BASE_URI = Uri.parse("https://suru-pass.tokyo");

    DefaultAdProvider(String mediaId, boolean debug) {
        super(mediaId, debug);
    }

    @Override
    Uri getBaseUri() {
        return BASE_URI;
    }
}
