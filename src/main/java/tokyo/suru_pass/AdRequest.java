/*
 * A request that builds its own ad URL. Per the tests, buildUrl puts the provider's advertising ID
 * into _xuniq.
 */
package tokyo.suru_pass;

import android.net.Uri;

/**
 * 広告取得URLです。
 */
interface AdRequest {

    Uri buildUrl();

    void setInfoProvider(AdvertisingInfo provider);
}
