/*
 * Because the task is posted from the constructor, creating the object queues it; Handler.post
 * never runs it inline, even on the main thread.
 */
package tokyo.suru_pass;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the task on the main thread, whichever thread creates the runner.
 */
final class MainThreadRunner {

    MainThreadRunner(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
