package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets over androidx.core's WindowInsetsCompat. top, left, right and bottom are the system-window
 * insets.
 */
public final class WindowInsetsState {
    public final WindowInsetsCompat insets;
    public final InsetsImpl impl;

    public WindowInsetsState(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    public int left() {
        return insets.getSystemWindowInsetLeft();
    }

    public int top() {
        return insets.getSystemWindowInsetTop();
    }

    public int right() {
        return insets.getSystemWindowInsetRight();
    }

    public int bottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsetsState withSystemInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsState(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsState && insets.equals(((WindowInsetsState) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
