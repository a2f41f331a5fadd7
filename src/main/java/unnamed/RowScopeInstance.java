/*
 * Re-exports Compose foundation's RowScope singleton, so code in this package passes the same
 * instance that Row itself uses.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;

public final class RowScopeInstance {
    /** Compose's own row scope, for slots run inside a row. */
    public static final RowScope INSTANCE = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
}
