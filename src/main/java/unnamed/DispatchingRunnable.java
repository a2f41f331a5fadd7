/*
 * Defers a call that passes the stored position to one of six kinds of receiver, picked by dir and
 * cast from the untyped dispatcher field. Each dir value must be paired with a dispatcher of the
 * matching type, or the cast throws ClassCastException when run.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.webtoapp.core.webview.WebViewController;
import com.webtoapp.ui.shell.ShellActivity;

import java.util.function.IntConsumer;

import org.mozilla.gecko.media.GeckoHlsPlayer;

public final class DispatchingRunnable implements Runnable {
    public final int dir;
    public final Object dispatcher;
    public final int position;

    public DispatchingRunnable(Object dispatcher, int position, int dir) {
        this.dir = dir;
        this.dispatcher = dispatcher;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.dir) {
            // dir values 0 to 4 forward the position directly; any other value takes the
            // side-sheet path.
            case 0 -> ((IntConsumer) this.dispatcher).accept(this.position);
            case 1 -> GeckoHlsPlayer.ComponentEventDispatcher.b(this.position,
                    (GeckoHlsPlayer.ComponentEventDispatcher) this.dispatcher);
            case 2 -> WebViewController.handleValue((WebViewController) this.dispatcher, this.position);
            case 3 -> ((ValueReceiver) this.dispatcher).receive(this.position);
            case 4 -> ShellActivity.handleValue((ShellActivity) this.dispatcher, this.position);
            default -> {
                SideSheetBehavior sideSheet = (SideSheetBehavior) this.dispatcher;
                View sheet = (View) sideSheet.J.get();
                // When J.get() yields null, the call is skipped.
                if (sheet != null) {
                    sideSheet.z(sheet, this.position, false);
                }
            }
        }
    }
}
