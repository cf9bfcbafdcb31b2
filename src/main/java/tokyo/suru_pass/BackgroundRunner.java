package tokyo.suru_pass;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the task on the main thread, whichever thread creates the runner.
 */
final class BackgroundRunner {

    BackgroundRunner(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
