/*
 * Runs context-bound work chosen by kind; only kind 1 does anything, every other kind returns
 * immediately.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Kind 1 writes the app's profile on a background thread; it is the kind DelayedFrameCallback posts.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Zero core threads with keep-alive 0 means the single worker starts for this task and
            // exits once idle.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
            // run() returns at once; the profile write happens later on the worker.
            executor.execute(() -> ProfileInstaller.writeProfile(context));
        }
    }
}
