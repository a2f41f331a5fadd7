/*
 * Writes values into the node currently being composed through Compose's apply, which records the
 * change for the applier.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    /** Applies value to the current node when the node is new or the value differs from the remembered one. */
    public static void set(UiComposerImpl composer, Function2 setter, Object value) {
        Composer real = composer.composer;
        // A new node has no earlier value to compare. Each call reads and may write one remembered
        // slot, so calls must come in the same order on every pass for the values to line up.
        if (real.getInserting() || !Objects.equals(real.rememberedValue(), value)) {
            real.updateRememberedValue(value);
            // The remembered value is updated first, so the next pass compares against this value
            // even though apply runs the setter later.
            real.apply(value, setter);
        }
    }

    /** Runs handler on the current node on every pass. */
    public static void applyKeyHash(UiComposerImpl composer, Function1 handler) {
        composer.composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> handler.invoke(node));
    }
}
