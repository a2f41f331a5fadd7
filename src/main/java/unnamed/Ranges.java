package unnamed;

import androidx.core.math.MathUtils;

public final class Ranges {
    public static int clamp(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}
