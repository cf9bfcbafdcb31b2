/*
 * Looks up the Google Play advertising ID on a shared background pool as soon as it is
 * constructed. It then reports to the callback whether or not the lookup succeeded. Until info is
 * filled, and after any failure, the getters return an empty ID and tracking not limited. The
 * callback runs on the pool thread, so receivers must cope with being called off the UI thread.
 */
package tokyo.suru_pass;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class AdvertisingIdFetcher implements Runnable, AdvertisingInfo {

    /**
     * Shared by all fetchers: one core thread, at most two, extra threads end after one idle
     * second, and up to 128 lookups may queue.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128));

    private final Context context;
    private final AdvertisingIdListener callback;
    private AdvertisingIdClient.Info info;

    AdvertisingIdFetcher(Context context, AdvertisingIdListener callback) {
        this.context = context;
        this.callback = callback;
        // The lookup starts from the constructor, so the getters may be read before info is set.
        executor.execute(this);
    }

    @Override
    public String getAdvertisingId() {
        return info == null ? "" : info.getId();
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        return info == null ? false : info.isLimitAdTrackingEnabled();
    }

    public void run() {
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (GooglePlayServicesRepairableException e) {
            Log.e("GoogleAdvertisingId", e.toString());
            Log.e("GoogleAdvertisingId", GooglePlayServicesUtil.getErrorString(e.getConnectionStatusCode()));
        } catch (IOException e) {
            Log.e("GoogleAdvertisingId", e.toString());
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e("GoogleAdvertisingId", e.toString());
            Log.e("GoogleAdvertisingId", GooglePlayServicesUtil.getErrorString(e.errorCode));
        }

        if (callback != null) {
            callback.onAdvertisingIdReady(this);
        }
    }
}
