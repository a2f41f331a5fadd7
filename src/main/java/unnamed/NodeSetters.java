/*
 * Fetches Compose UI's node constructor and property setters from ComposeUiNode's companion once,
 * when the class loads, and keeps them as plain Kotlin function objects. Each Function2 setter
 * takes a node and a new value, the shape NodeUpdater.set passes to Composer.apply.
 * COMPOSITE_KEY_HANDLER is the one-argument form that NodeUpdater.applyKeyHash takes.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The setters a layout node gets, as Compose's Layout uses them.
 */
public final class NodeSetters {
    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_COMPOSITE_KEY = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    // Runs on each pass after the key is set; this Compose version has nothing further to apply there.
    public static final Function1 COMPOSITE_KEY_HANDLER = node -> Unit.INSTANCE;
}
