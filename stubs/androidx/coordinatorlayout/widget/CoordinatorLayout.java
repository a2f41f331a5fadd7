// Stand-in for androidx's CoordinatorLayout: the library reads the R8-renamed members H and I, which the served
// artifact does not have. A plain view group that keeps its last insets and lays each child over its whole area.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

public class CoordinatorLayout extends ViewGroup {
    /** The last insets applied. */
    public WindowInsetsCompat H;
    /** Whether the status-bar background is drawn. */
    public boolean I;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child fills the whole area here, ignoring margins, gravity, anchors and
            // behaviours, unlike CoordinatorLayout.
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new c(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** How a child of the layout moves and reacts. */
    public static class Behavior<V extends View> {}
}
