package unnamed;

import androidx.core.graphics.Insets;

public final class InsetValues {
    public static final Insets EMPTY = Insets.NONE;
}
