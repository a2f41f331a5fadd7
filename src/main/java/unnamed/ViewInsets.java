package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/**
 * Insets through the view: its own handling and its root insets.
 */
public class ViewInsets {
    public static WeakHashMap viewState = new WeakHashMap();

    /** Hands the insets to the view's own onApplyWindowInsets and returns what it leaves. */
    public static WindowInsetsState dispatchApplyInsets(View view, WindowInsetsState insets) {
        return new WindowInsetsState(ViewCompat.onApplyWindowInsets(view, insets.insets));
    }

    /** The insets at the view's root, or null when the view is not attached. */
    public static WindowInsetsState of(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new WindowInsetsState(insets);
    }
}
