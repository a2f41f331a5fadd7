package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsImpl {
    private final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** The insets of the types in typeMask (WindowInsetsCompat.Type). */
    public Insets getInsets(int typeMask) {
        return insets.getInsets(typeMask);
    }

    public Insets systemInsets() {
        return insets.getSystemWindowInsets();
    }

    public WindowInsetsState consumeSystemInsets() {
        return new WindowInsetsState(insets.consumeSystemWindowInsets());
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
