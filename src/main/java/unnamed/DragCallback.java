/*
 * Declares the steps a view-drag helper calls back into: whether a pointer may capture a touched
 * child, how a proposed left or top is bounded, where the view moved, its release velocity and
 * state changes. Subclasses must supply every step except the two drag ranges, and kind is set
 * once at construction.
 */
package unnamed;

import android.view.View;

/**
 * Callbacks of a view drag: capture, clamping, position changes and release. Both drag ranges are 0 unless
 * a subclass gives them.
 */
public abstract class DragCallback {
    public final int kind;

    public DragCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(int pointerId, View child);

    public abstract int clampViewPositionHorizontal(int left, View child);

    public abstract int clampViewPositionVertical(int top, View child);

    public int getViewVerticalDragRange(View child) {
        return 0;
    }

    public int getViewHorizontalDragRange() {
        return 0;
    }
}
