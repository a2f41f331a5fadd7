/*
 * Gets Compose foundation's row measure policy through the wrapper composer: it unwraps
 * UiComposerImpl and forwards the arrangement, the vertical alignment and the changed mask to
 * RowKt.rowMeasurePolicy, then returns its policy unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class RowPolicies {
    /** Compose's row policy; changed marks which of the two arguments are static. */
    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, UiComposerImpl composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.composer, changed);
    }
}
