/*
 * Frame callback that, on the next frame, either schedules delayed work for a Context or runs a
 * given Runnable. The constructor used sets kind to 0 or 1.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public DelayedFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        kind = 0;
        this.target = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0: {
                final Context context = (Context) this.target;
                // On API 28 and up an asynchronous main-looper Handler is used, so the posted
                // message is not held by synchronization barriers; older versions use a plain
                // Handler.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? Handler.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // run the work 5 to 6 seconds after the frame
                int jitter = new Random().nextInt(1000);
                // nextInt(1000) yields 0 to 999, so the delay is 5000 to 5999 ms.
                handler.postDelayed(new ContextRunnable(context, 1), jitter + 5000);
                return;
            }
            default:
                ((Runnable) this.target).run();
                return;
        }
    }

    public DelayedFrameCallback(Runnable runnable) {
        kind = 1;
        this.target = runnable;
    }
}
