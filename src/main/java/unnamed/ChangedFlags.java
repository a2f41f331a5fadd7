/*
 * Gives Java callers one static entry to updateChangedFlags, which every restart helper in the
 * controls calls.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangedFlags {
    /** Rewrites the flags a restarted call receives, as Compose does; bit 0 survives. */
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
