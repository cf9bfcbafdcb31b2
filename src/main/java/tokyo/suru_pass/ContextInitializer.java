/*
 * Runnable that AdContext posts to the main thread so AppInfo is initialized with the given
 * context.
 */
package tokyo.suru_pass;

import android.content.Context;

class ContextInitializer implements Runnable {
    final AdContext adContext;
    final Context context;

    ContextInitializer(AdContext adContext, Context context) {
        this.adContext = adContext;
        this.context = context;
    }

    @Override
    public void run() {
        AppInfo.initialize(context);    // AppVersionの取得
    }
}
